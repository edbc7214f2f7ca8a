/*
 * Receives the result of the local-model check made after a failed download. It either builds the
 * analyzer as a normal success would, or reports an error. Its setting, factory and callback come
 * from the linked ModelDownloadFailureHandler.
 */
package com.huawei.hms.videoeditor.ai.sdk.beauty;

/**
 * 判断本地模型是否存在
 */
class LocalModelExistHandler implements z3.c_2 {
    final ModelDownloadFailureHandler downloadHandler;

    public LocalModelExistHandler(ModelDownloadFailureHandler downloadHandler) {
        this.downloadHandler = downloadHandler;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is unboxed from Boolean. True with a callback gives createBeautyAnalyzer then
        // onDownloadSuccess; false gives onError(0, "Model not exist").
        if ((Boolean) result && downloadHandler.callback != null) {
            AIBeautyAnalyzer analyzer = AIBeautyAnalyzer.create(AIBeautyAnalyzerFactory.getApplication(downloadHandler.factory), downloadHandler.setting);
            downloadHandler.callback.createBeautyAnalyzer(analyzer);
            downloadHandler.callback.onDownloadSuccess();
        } else {
            AIBeautyAnalyzerFactory.AIBeautyCallback callback = downloadHandler.callback;
            if (callback != null) {
                callback.onError(0, "Model not exist");
            }
        }
    }
}
