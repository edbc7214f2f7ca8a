/*
 * Bridges interactive-seg analyzer factory events to an HVEAIInitialCallback and stores the
 * created analyzer on the RequestContext. A null analyzer clears the field and reports 20120.
 * Download progress is forwarded, and at 100 a model-download event is reported with the time
 * elapsed since construction. Download success is forwarded, and every error is reported with code
 * 20120.
 */
package com.huawei.hms.videoeditor.ai.engine;

import com.huawei.hms.videoeditor.ai.HVEAIInitialCallback;
import com.huawei.hms.videoeditor.ai.sdk.interactiveseg.AIInteractiveSegAnalyzer;
import com.huawei.hms.videoeditor.ai.sdk.interactiveseg.AIInteractiveSegAnalyzerFactory;

public class ObjectSegInitCallback implements AIInteractiveSegAnalyzerFactory.AIInteractiveSegCallback {
    public final RequestContext engine;
    public final HVEAIInitialCallback callback;
    /**
     * initTime is taken at construction and measured at 100% download progress. startTime comes
     * from the caller and only feeds the creation-cost log.
     */
    public long initTime;
    public final long startTime;

    public ObjectSegInitCallback(RequestContext engine, HVEAIInitialCallback callback, long startTime) {
        this.engine = engine;
        this.callback = callback;
        this.startTime = startTime;
        this.initTime = System.currentTimeMillis();
    }
    @Override
    public void createInteractiveSegAnalyzer(AIInteractiveSegAnalyzer analyzer) {
        // Success is reported by onDownloadSuccess, not here.
        if (analyzer != null) {
            engine.analyzer = analyzer;
            LogUtil.d("ObjectSegEngine", "initialize cost:" + (System.currentTimeMillis() - startTime));
        } else {
            engine.analyzer = null;
            if (this.callback != null) {
                this.callback.onError(20120, "create engine failed");
            }
        }
    }


    @Override
    public void onDownloadProgress(int progress) {
        if (this.callback != null) {
            this.callback.onProgress(progress);
        }
        if (progress == 100) {
            DottingReporter.reportEvent(true, "AiInteractiveSeg_modelDownload", 0.0, "", 1.0, "", System.currentTimeMillis() - initTime);
        }
    }

    @Override
    public void onDownloadSuccess() {
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (this.callback != null) {
            // The factory's errorCode is dropped; callers always see 20120 with the factory's
            // message.
            this.callback.onError(20120, msg);
        }
    }
}
