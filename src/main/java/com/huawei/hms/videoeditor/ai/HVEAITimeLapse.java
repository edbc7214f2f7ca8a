/*
 * Wraps an ImageTimeLapseEngine that classifies and processes the sky and water regions of an
 * image given by URI, and records each failure as a timed dotting event. The engine field is
 * shared state: releaseEngine nulls it, initEngine recreates it, and the other methods check it
 * before use. process validates the options and hands them, with a listener, to the engine's
 * sky-water detection, and interruptTimeLapse clears the engine's running flag. detectTimeLapse
 * queues a DispatchRunnable on the TaskExecutor, which calls back through startFirstDetect into
 * runFirstDetect to decode, analyse and return a class type.
 */
package com.huawei.hms.videoeditor.ai;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;

import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.ai.engine.AIEngineInitializer;
import com.huawei.hms.videoeditor.ai.engine.ImageTimeLapseEngine;
import com.huawei.hms.videoeditor.ai.engine.InitEngineListener;
import com.huawei.hms.videoeditor.ai.engine.LogUtil;
import com.huawei.hms.videoeditor.ai.engine.TaskExecutor;
import com.huawei.hms.videoeditor.ai.engine.TimeLapseDetectListener;
import com.huawei.hms.videoeditor.ai.engine.TimeLapseResult;
import com.huawei.hms.videoeditor.ai.engine.dotting.AIDottingUtil;
import com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.AIImageTimeLapse;
import com.huawei.hms.videoeditor.ai.util.KeepOriginal;

import java.util.ArrayList;

/**
 * HVEAITimeLapse
 */
public class HVEAITimeLapse {
    private static final String TAG = "HVEAITimeLapse";
    /**
     * Built eagerly here. Every method that uses it first checks for null, because releaseEngine
     * sets it to null.
     */
    public ImageTimeLapseEngine engine = new ImageTimeLapseEngine();

    /**
     * default constructor
     */
    public HVEAITimeLapse() {
        // Sets up the AI engine with the application held by HVEAIApplication before any engine
        // use.
        AIEngineInitializer.init(HVEAIApplication.application);
    }

    /**
     * 初始化
     * @param callback 回调
     */
    @KeepOriginal
    public void initEngine(HVEAIInitialCallback callback) {
        LogUtil.info(TAG, "enter time lapse initEngine.");
        if (engine == null) {
            engine = new ImageTimeLapseEngine();
        }
        // The init result goes through InitEngineListener, which holds this instance and the
        // caller's callback.
        engine.initialize(new InitEngineListener(this, callback));
    }

    /**
     * 检测
     * @param uri uri
     * @param options 配置
     * @param callback 回调
     */
    @KeepOriginal
    public void process(String uri, HVEAITimeLapseOptions options, HVEAIProcessCallback<String> callback) {
        LogUtil.info(TAG, "enter timeLapseDetect");
        long startTime = System.currentTimeMillis();

        // Each validation failure sends error 20105 to the callback, if one is given, and dotting
        // code 05, then returns without touching the engine.
        if (options == null) {
            LogUtil.error(TAG, "Illegal argument.");
            if (callback != null) {
                callback.onError(20105, "HVEAITimeLapseOptions is null.");
            }
            reportDotting(uri, startTime, "05");
            return;
        }
        if (TextUtils.isEmpty(uri)) {
            LogUtil.error(TAG, "filePath is null.");
            if (callback != null) {
                callback.onError(20105, "filePath is null.");
            }
            reportDotting(uri, startTime, "05");
            return;
        }

        // The option getters are copied into named locals only for validation; the engine call
        // below reads the getters again.
        int skyWaterStruct = options.a();
        float waterRatio = options.c();
        int waterAngle = options.b();
        float skyRatio = options.e();
        int skyAngle = options.d();

        // Both ratios must lie in [0, 1], both angles in [-180, 180] inclusive, and skyWaterStruct
        // must be 0 to 3. For example, waterRatio 1.2 or skyAngle -181 fails, while an angle of
        // 180 passes.
        boolean argsErr = waterRatio < 0f || waterRatio > 1f
                || waterAngle < -180 || waterAngle > 180
                || skyRatio < 0f || skyRatio > 1f
                || skyAngle < -180 || skyAngle > 180
                || (skyWaterStruct != 0 && skyWaterStruct != 1
                && skyWaterStruct != 2 && skyWaterStruct != 3);
        if (argsErr) {
            LogUtil.error(TAG, "options illegal argument.");
            if (callback != null) {
                callback.onError(20105, "options illegal argument.");
            }
            reportDotting(uri, startTime, "05");
            return;
        }
        if (engine != null) {
            // Raises the running flag before detection starts; interruptTimeLapse and
            // releaseEngine clear it.
            engine.setRunning(true);
        }
        // The listener gets its own start time, separate from the startTime used for the failure
        // dotting above.
        long start = System.currentTimeMillis();
        TimeLapseDetectListener listener = new TimeLapseDetectListener(this, callback, start, uri);
        if (engine != null) {
            // The getter order a, c, b, e, d matches struct, water ratio, water angle, sky ratio
            // and sky angle as validated above.
            engine.startSkyWaterDetect(options.a(), options.c(), options.b(),
                    options.e(), options.d(), uri, listener);
        } else {
            LogUtil.error(TAG, "TimeLapseEngine has not been initialized.");
            if (callback != null) {
                callback.onError(20101, "TimeLapseEngine has not been initialized.");
            }
            // A missing engine is reported as 20101 to the callback and as dotting code 01.
            reportDotting(uri, startTime, "01");
        }
    }

    /**
     * 中断检测图像
     */
    @KeepOriginal
    public void interruptTimeLapse() {
        LogUtil.info(TAG, "enter interruptTimeLapse");
        if (engine != null) {
            engine.setRunning(false);
        }
    }

    /**
     * 释放资源
     */
    @KeepOriginal
    public void releaseEngine() {
        LogUtil.info(TAG, "enter releaseEngine");
        if (engine == null) {
            LogUtil.error(TAG, "time lapse engine is null!");
            return;
        }
        // Clears running before release, then nulls the field so later calls treat the engine as
        // uninitialised.
        engine.setRunning(false);
        engine.release();
        engine = null;
    }

    /**
     * 首次检测，结果在后台线程中通过回调返回
     **/
    @KeepOriginal
    public void detectTimeLapse(String uri, HVETimeLapseDetectCallback callback) {
        LogUtil.info(TAG, "enter timeLapseFirstDetect");
        long startTime = System.currentTimeMillis();

        // Unlike process, failures on this path only reach dotting: the callback is not called for
        // an empty URI, a missing engine or a failed detection.
        if (TextUtils.isEmpty(uri)) {
            LogUtil.error(TAG, "filePath is null.");
            reportDotting(uri, startTime, "05");
            return;
        }

        if (engine == null) {
            LogUtil.error(TAG, "TimeLapseEngine has not been initialized.");
            reportDotting(uri, startTime, "01");
            return;
        }
        // Mode 0 makes the DispatchRunnable call startFirstDetect on the executor, so the result
        // callback comes from there.
        TaskExecutor.getInstance().execute(new DispatchRunnable(this, uri, startTime, callback, 0));
    }

    /**
     * Static entry used by DispatchRunnable; it forwards to the private runFirstDetect.
     */
    public static void startFirstDetect(HVEAITimeLapse aiTimeLapse, String uri, long startTime,
        HVETimeLapseDetectCallback callback) {
        aiTimeLapse.runFirstDetect(uri, startTime, callback);
    }

    private void runFirstDetect(String uri, long startTime, HVETimeLapseDetectCallback callback) {
        // Reads the field once into a local, since releaseEngine may null it between queueing and
        // running.
        ImageTimeLapseEngine timeLapseEngine = this.engine;
        if (timeLapseEngine == null) {
            LogUtil.error(TAG, "TimeLapseEngine has been released.");
            reportDotting(uri, startTime, "01");
            return;
        }
        // Decodes before the checks below; a null bitmap is handled later in its own branch.
        Bitmap bitmap = timeLapseEngine.decodeScaledBitmap(uri);
        TimeLapseResult result = new TimeLapseResult();
        LogUtil.info("ImageTimeLapseEngine", "enter image timeLapse first detect");
        if (TextUtils.isEmpty(uri)) {
            LogUtil.error("ImageTimeLapseEngine", "skyWaterPath is null");
            result = null;
        } else if (timeLapseEngine.moonSceneAnalyzer == null) {
            LogUtil.error("ImageTimeLapseEngine", "moonSceneAnalyzer is null!");
            result = null;
        } else {
            AIFrame frame = AIFrame.fromBitmap(bitmap);
            if (bitmap != null) {
                long analyseStart = System.currentTimeMillis();
                ArrayList secondList = new ArrayList<>();
                ArrayList firstList = new ArrayList<>();
                // Both lists go in empty and are not read afterwards. Only the first entry of the
                // returned array is used.
                SparseArray array = timeLapseEngine.moonSceneAnalyzer.analyseFrame(frame, firstList, secondList,
                        Boolean.TRUE);
                // The detecting flag is cleared right after analysis, whatever it returned.
                timeLapseEngine.detecting = false;
                LogUtil.info("ImageTimeLapseEngine",
                        "imageTimeLapse analyse cost time: " + (System.currentTimeMillis() - analyseStart));
                // A null or empty array leaves result as newly constructed, and that result still
                // reaches the callback.
                if (array != null && array.size() > 0) {
                    AIImageTimeLapse lapse = (AIImageTimeLapse) array.get(0);
                    result.classType = lapse.getClassType();
                    lapse.getWaterWidth();
                    lapse.getWaterHeight();
                    lapse.getSkyWidth();
                    lapse.getSkyHeight();
                    lapse.getSkyBitmap();
                    lapse.getWaterBitmap();
                }
            } else {
                LogUtil.error("ImageTimeLapseEngine", "decode bitmap is null");
                result = null;
            }
        }
        // An empty URI, a missing analyser or an undecodable bitmap all end here, with dotting
        // code 01 and no callback.
        if (result == null) {
            reportDotting(uri, startTime, "01");
            return;
        }
        if (callback != null) {
            callback.onResult(result.classType);
        }
    }

    /**
     * Measures the cost from the caller's start time to now and tags it with the time-lapse event
     * name and the result code.
     */
    public final void reportDotting(String uri, long startTime, String resultCode) {
        long timeCost = System.currentTimeMillis() - startTime;
        AIDottingUtil.omDotting(uri, "AiTimeLapse_AiTimeLapse", resultCode, timeCost);
    }
}
