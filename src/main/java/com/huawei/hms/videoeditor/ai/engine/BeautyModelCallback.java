/*
 * Bridges the beauty analyzer factory's asynchronous model load to a BeautyEngine and an
 * HVEAIInitialCallback. On success the factory's handlers call createBeautyAnalyzer first and
 * onDownloadSuccess right after. So the engine already holds its analyzer when the initial
 * callback's onSuccess fires. Failures are forwarded, logged with the time since startTime, and
 * reported under code "22220".
 */
package com.huawei.hms.videoeditor.ai.engine;

import com.huawei.hms.videoeditor.ai.HVEAIInitialCallback;
import com.huawei.hms.videoeditor.ai.sdk.beauty.AIBeautyAnalyzer;
import com.huawei.hms.videoeditor.ai.sdk.beauty.AIBeautyAnalyzerFactory;

public class BeautyModelCallback implements AIBeautyAnalyzerFactory.AIBeautyCallback {
    /**
     * Both log lines subtract this from System.currentTimeMillis(), so it must be an
     * epoch-millisecond time for the logged durations to mean anything.
     */
    public final long startTime;

    public final HVEAIInitialCallback callback;

    public final BeautyEngine engine;

    public BeautyModelCallback(BeautyEngine engine, long startTime, HVEAIInitialCallback callback) {
        this.engine = engine;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void createBeautyAnalyzer(AIBeautyAnalyzer aiBeautyAnalyzer) {
        LogUtil.d("BeautyEngine", " createBeautyAnalyzer：");
        if (aiBeautyAnalyzer != null) {
            engine.analyzer = aiBeautyAnalyzer;
        } else {
            engine.analyzer = null;
        }
    }

    @Override
    public void onDownloadProgress(int progress) {
    }

    @Override
    public void onDownloadSuccess() {
        LogUtil.d("BeautyEngine", "onDownloadSuccess duration：" + (System.currentTimeMillis() - startTime));
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        LogUtil.d("BeautyEngine", " onError duration：" + (System.currentTimeMillis() - startTime));
        if (callback != null) {
            callback.onError(errorCode, errorMessage);
        }
        // The failure report and upload run whether or not callback is null.
        DottingReporter.report(false, "AiBeautify_apkDownload", 0d, "22220", 1d, "", 0d);
        DottingUploader.upload("22220");
    }
}
