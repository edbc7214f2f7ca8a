/*
 * Wraps a VideoSelectionEngine that processes a video path and file id, returning a Long through a
 * listener and recording timed dotting events. The engine field is shared: releaseEngine nulls it,
 * initEngine recreates it, and process reports error 20101 and dotting code 01 while it is null.
 */
package com.huawei.hms.videoeditor.ai;

import com.huawei.hms.videoeditor.ai.engine.AIEngineInitializer;
import com.huawei.hms.videoeditor.ai.engine.LogUtil;
import com.huawei.hms.videoeditor.ai.engine.VideoSelectionEngine;
import com.huawei.hms.videoeditor.ai.engine.VideoSelectionInitListener;
import com.huawei.hms.videoeditor.ai.engine.VideoSelectionProcessListener;
import com.huawei.hms.videoeditor.ai.engine.dotting.AIDottingUtil;
import com.huawei.hms.videoeditor.ai.util.KeepOriginal;

/**
 * HVEAIVideoSelection
 *
 */
public class HVEAIVideoSelection {
    private static final String TAG = "HVEAIVideoSelection";
    public VideoSelectionEngine engine = new VideoSelectionEngine();

    /**
     * defalut constructor
     */
    public HVEAIVideoSelection() {
        AIEngineInitializer.init(HVEAIApplication.application);
    }

    /**
     * Measures from the caller's start time, so the cost covers the whole call up to the report.
     */
    public final void reportDotting(String path, long startTime, String resultCode) {
        long timeCost = System.currentTimeMillis() - startTime;
        AIDottingUtil.omDotting(path, "AiVideoSelection_AiVideoSelection", resultCode, timeCost);
    }


    /**
     * 初始化
     * @param callback  回调
     */
    @KeepOriginal
    public void initEngine(HVEAIInitialCallback callback) {
        if (engine == null) {
            engine = new VideoSelectionEngine();
        }

        // The listener holds this instance and the callback; the callback is not null-checked
        // here.
        VideoSelectionInitListener initListener = new VideoSelectionInitListener(this, callback);
        engine.initialize(initListener);
    }

    /**
     * 执行
     * @param path uri
     * @param fileId fileId
     * @param callback 回调
     */
    @KeepOriginal
    public void process(String path, long fileId, HVEAIProcessCallback<Long> callback) {
        long startTime = System.currentTimeMillis();
        if (engine == null) {
            LogUtil.error(TAG, "VideoSelectionEngine has not been initialized.");
            if (callback != null) {
                callback.onError(20101, "VideoSelectionEngine has not been initialized.");
            }
            reportDotting(path, startTime, "01");
            return;
        }

        // The listener receives this instance, the callback, startTime and path. Unlike
        // HVEAITimeLapse.process, no argument validation comes before the engine call.
        VideoSelectionProcessListener processListener = new VideoSelectionProcessListener(this,
                callback, startTime, path);
        engine.process(path, fileId, processListener);
    }

    /**
     * 释放引擎
     */
    @KeepOriginal
    public void releaseEngine() {
        LogUtil.info(TAG, "enter releaseEngine");
        if (engine == null) {
            LogUtil.error(TAG, "video selection engine is null!");
            return;
        }
        // Releases before nulling; a second releaseEngine only logs an error.
        engine.release();
        engine = null;
    }
}
