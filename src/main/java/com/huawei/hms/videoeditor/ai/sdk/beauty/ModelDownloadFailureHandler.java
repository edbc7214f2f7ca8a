/*
 * Handles a failed model download by asking the shared AILocalModelManager whether the model
 * already exists on the device. The check's result goes to LocalModelExistHandler and its failure
 * to LocalModelCheckFailureHandler. Both read this object's setting, factory and callback, so
 * these fields stay package-visible.
 */
package com.huawei.hms.videoeditor.ai.sdk.beauty;

import com.huawei.hms.videoeditor.ai.common.utils.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;

import z3.Task;

/**
 * 模型下载失败
 */
class ModelDownloadFailureHandler implements z3.b_2 {
        final AIBeautyAnalyzerSetting setting;

        final AIBeautyAnalyzerFactory.AIBeautyCallback callback;

        final AIBeautyAnalyzerFactory factory;

        public ModelDownloadFailureHandler(AIBeautyAnalyzerFactory factory, AIBeautyAnalyzerSetting setting, AIBeautyAnalyzerFactory.AIBeautyCallback callback) {
            this.factory = factory;
            this.setting = setting;
            this.callback = callback;
        }

        @Override
        public void onFailure(Exception e) {
            SmartLog.e("AIBeautyAnalyzerFactory", "download model fail, try to use local model");
            // Reads the statics set by AIBeautyAnalyzerFactory.getBeautyAnalyzer(setting,
            // callback), so they reflect the latest such request rather than the one that started
            // this download.
            AILocalModelManager manager = AIBeautyAnalyzerFactory.getLocalModelManager();
            AIDownloadModel downloadModel = AIBeautyAnalyzerFactory.getDownloadModel();
            Task<Boolean> task = manager.isModelExist(downloadModel);
            task.b(new LocalModelExistHandler(this));
            task.a(new LocalModelCheckFailureHandler(this));
        }
}
