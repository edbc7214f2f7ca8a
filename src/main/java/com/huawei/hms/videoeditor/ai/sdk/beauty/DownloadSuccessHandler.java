/*
 * Handles a finished model download by building an analyzer from the factory's application and the
 * setting. It passes the analyzer to the callback before signalling success, so a callback can
 * store it before it reports readiness.
 */
package com.huawei.hms.videoeditor.ai.sdk.beauty;

import com.huawei.hms.videoeditor.ai.common.utils.SmartLog;

/**
 * 模型下载成功
 */
class DownloadSuccessHandler implements z3.c_2 {
    final AIBeautyAnalyzerSetting setting;

    final AIBeautyAnalyzerFactory.AIBeautyCallback callback;

    final AIBeautyAnalyzerFactory factory;

    public DownloadSuccessHandler(AIBeautyAnalyzerFactory factory, AIBeautyAnalyzerFactory.AIBeautyCallback callback, AIBeautyAnalyzerSetting setting) {
        this.factory = factory;
        this.callback = callback;
        this.setting = setting;
    }

    @Override
    public void onSuccess(Object unused) {
        SmartLog.i("AIBeautyAnalyzerFactory", "download model success");
        // With no callback, no analyzer is built and the event is only logged.
        if (callback != null) {
            AIBeautyAnalyzer analyzer = AIBeautyAnalyzer.create(AIBeautyAnalyzerFactory.getApplication(factory), setting);
            callback.createBeautyAnalyzer(analyzer);
            callback.onDownloadSuccess();
        } else {
            SmartLog.e("AIBeautyAnalyzerFactory", "callback is null");
        }
    }
}
