/*
 * Creates beauty analyzers either at once from a setting or after making sure the "beauty-kit"
 * model is available. The callback form downloads the model. On success DownloadSuccessHandler
 * builds the analyzer; on failure ModelDownloadFailureHandler falls back to checking for a local
 * copy. Both report through AIBeautyCallback. The model descriptor and manager are static, so each
 * callback request replaces the ones that earlier pending handlers will read.
 */
package com.huawei.hms.videoeditor.ai.sdk.beauty;

import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.common.utils.KeepOriginal;
import com.huawei.hms.videoeditor.ai.common.utils.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.download.AIModelDownloadStrategy;

import z3.Task;

/**
 * SDk的工厂类
 *
 */
public class AIBeautyAnalyzerFactory {

    private final AIApplication application;

    /**
     * Built once from a default Factory and shared by every getBeautyAnalyzer() call made without
     * a setting.
     */
    private static AIBeautyAnalyzerSetting defaultSetting = new AIBeautyAnalyzerSetting.Factory().create();

    private static AIDownloadModel downloadModel;

    private static AILocalModelManager localModelManager;

    @KeepOriginal
    public static AIBeautyAnalyzerFactory getInstance() {
        AIApplication application = AIApplication.getInstance();
        return getInstance(application);
    }

    @KeepOriginal
    private static AIBeautyAnalyzerFactory getInstance(AIApplication application) {
        return new AIBeautyAnalyzerFactory(application);
    }

    private AIBeautyAnalyzerFactory(AIApplication application) {
        this.application = application;
    }

    @KeepOriginal
    public AIBeautyAnalyzer getBeautyAnalyzer(AIBeautyAnalyzerSetting setting) {
        return AIBeautyAnalyzer.create(application,setting);
    }

    @KeepOriginal
    public AIBeautyAnalyzer getBeautyAnalyzer() {
        return AIBeautyAnalyzer.create(application,defaultSetting);
    }

    @KeepOriginal
    public void getBeautyAnalyzer(AIBeautyAnalyzerSetting setting,AIBeautyCallback callback) {
        // These statics must be set before loadModel runs, since it and the failure handler read
        // them. Calling loadModel without this step leaves localModelManager null on first use.
        downloadModel = new AIDownloadModel.Factory("beauty-kit").create();
        localModelManager = AILocalModelManager.getInstance();
        loadModel(setting,callback);
    }

    public void loadModel(AIBeautyAnalyzerSetting setting,AIBeautyCallback callback){
        SmartLog.d("AIBeautyAnalyzerFactory", "begin to download model");
        AIModelDownloadStrategy downloadStrategy = new AIModelDownloadStrategy.Factory().create();
        ModelDownloadListener downloadListener = new ModelDownloadListener(this,callback);
        Task<Void> task = localModelManager.downloadModel(downloadModel, downloadStrategy, downloadListener);
        // The task gets a success handler that builds the analyzer and a failure handler that
        // tries the local model. Both share this factory, setting and callback.
        task.b(new DownloadSuccessHandler(this,callback,setting));
        task.a(new ModelDownloadFailureHandler(this,setting,callback));
    }

    public static AIApplication getApplication(AIBeautyAnalyzerFactory factory) {
        return factory.application;
    }

    public static AIDownloadModel getDownloadModel() {
        return downloadModel;
    }

    public static AILocalModelManager getLocalModelManager() {
        return localModelManager;
    }

    /**
     * On success implementations get createBeautyAnalyzer before onDownloadSuccess. They get
     * onError with code 0 when the download fails and the local fallback finds no model or cannot
     * check.
     */
    @KeepOriginal
    public interface AIBeautyCallback{
        public void createBeautyAnalyzer(AIBeautyAnalyzer analyzer);
        public void onDownloadSuccess();
        public void onDownloadProgress(int progress);
        public void onError(int errorCode, String errorMsg);
    }
}
