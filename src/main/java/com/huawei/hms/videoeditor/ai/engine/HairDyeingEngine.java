/*
 * Wraps an asynchronous hair-dye analyzer behind three calls. initialize asks the analyzer factory
 * for an instance and passes a HairDyeInitCallback bound to this engine and the caller's callback.
 * hairDye does nothing until hairDyeAnalyzer is non-null; it then submits the bitmap and mask and
 * delivers the first result's mask bitmap through the process callback. release stops and clears
 * the analyzer, and all three methods are synchronized on the engine so they never overlap.
 */
package com.huawei.hms.videoeditor.ai.engine;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.ai.HVEAIInitialCallback;
import com.huawei.hms.videoeditor.ai.HVEAIProcessCallback;
import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.AIHairDyeAnalyzer;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.AIHairDyeAnalyzerFactory;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.AIHairDyeing;

import java.util.ArrayList;
import java.util.List;

import z3.Task;

public class HairDyeingEngine {

    private static final String TAG = "HairDyeingEngine";

    public AIHairDyeAnalyzer hairDyeAnalyzer;


    public synchronized void initialize(final HVEAIInitialCallback callback) {
        LogUtil.d(TAG, "initialize start.");

        AIHairDyeAnalyzerFactory.getInstance().getImageSegAnalyzer(new HairDyeInitCallback(this, callback));
        LogUtil.d(TAG, "initialize is finished.");
    }

    /**
     * The return value is always null; the dyed bitmap only ever arrives through
     * callback.onSuccess, after the analysis task completes.
     */
    public synchronized Bitmap hairDye(Bitmap bitmap, Bitmap maskBitmap, final HVEAIProcessCallback<Bitmap> callback) {
        LogUtil.d(TAG, "hairDyeing start.");

        // When the analyzer is not set, the callback is never invoked, so the caller gets neither
        // success nor error.
        if (hairDyeAnalyzer == null) {
            LogUtil.w(TAG, "asyncHairDyeing: hairDyeAnalyzer is null.");
            return null;
        }
        long startTime = System.currentTimeMillis();
        AIFrame frame = AIFrame.fromBitmap(bitmap);
        Task<List<AIHairDyeing>> task = hairDyeAnalyzer.asyncAnalyseFrame(frame, maskBitmap, 0, false);

        task.b((hairDyeings)->{
            // A null list is only logged; the callback is not called in this case.
            if (null == hairDyeings){
                LogUtil.w(TAG,"null List.");
            }else{
                // Only the first element's masks are used; an empty list is reported as error
                // 20101.
                List<AIHairDyeing> imageHairDyeingList = new ArrayList<>(hairDyeings);
                if (imageHairDyeingList.size() > 0) {
                    Bitmap dyeingBitmap = imageHairDyeingList.get(0).getMasks();
                    LogUtil.d(TAG, "asyncAnalyseFrame: success");
                    LogUtil.i(TAG, "dyeing cost: " + (System.currentTimeMillis() - startTime));
                    callback.onSuccess(dyeingBitmap);
                } else {
                    callback.onError(20101, "AI_ERROR_UNKNOWN");
                }
            }
        });
        // The lambda registered with a receives the task's exception, and its message is forwarded
        // with code 20101.
        task.a((exception)-> {
            LogUtil.w(TAG, exception.getMessage());
            callback.onError(20101, exception.getMessage());
        });
        LogUtil.d(TAG, "hairDyeing finished.");
        return null;
    }

    /**
     * After release, hairDye returns null without analysing until hairDyeAnalyzer is set again.
     */
    public synchronized void release() {

        if (this.hairDyeAnalyzer != null) {
            this.hairDyeAnalyzer.stop();
            this.hairDyeAnalyzer = null;
        }
    }

}
