/*
 * Produces a head segmentation mask for a bitmap. initialize reports progress 0, then requests an
 * image-seg analyzer configured with seg part 1, passing HeadSegInitCallback the start time and a
 * model-download event name. detectSegment rejects a null bitmap and otherwise runs detectMask on
 * TaskExecutor. detectMask resizes the image to 480x480, copies its pixels into a direct buffer
 * and runs a synchronous analyseFrame, then returns the mask bytes. detectMask uses analyzer
 * directly, so analyzer must be set before detectSegment is called, and release stops and clears
 * it.
 */
package com.huawei.hms.videoeditor.ai.engine;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.SparseArray;

import com.huawei.hms.videoeditor.ai.HVEAIInitialCallback;
import com.huawei.hms.videoeditor.ai.HVEAIProcessCallback;
import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.ai.sdk.imageseg.AIImageSeg;
import com.huawei.hms.videoeditor.ai.sdk.imageseg.AIImageSegAnalyzer;
import com.huawei.hms.videoeditor.ai.sdk.imageseg.AIImageSegAnalyzerFactory;
import com.huawei.hms.videoeditor.ai.sdk.imageseg.AIImageSegAnalyzerSetting;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class HeadSegEngine {
    public AIImageSegAnalyzer analyzer;

    public void initialize(HVEAIInitialCallback callback) {
        LogUtil.d("HeadSegEngine", "enter initialize");
        if (callback != null) {
            callback.onProgress(0);
        }
        long initStartTime = System.currentTimeMillis();
        AIImageSegAnalyzerSetting setting = new AIImageSegAnalyzerSetting.Factory().setSegPart(1).create();
        AIImageSegAnalyzerFactory.getInstance().getImageSegAnalyzer(setting, new HeadSegInitCallback(this, callback, initStartTime,"AiHeadSeg_modelDownload"));
    }
    /**
     * callback may be null. Results are delivered on the executor thread, not on the caller's
     * thread.
     */
    public void detectSegment(Bitmap bitmap, HVEAIProcessCallback<byte[]> callback) {
        LogUtil.d("HeadSegEngine", "the use of segmentation method");
        if (bitmap == null) {
            LogUtil.d("HeadSegEngine", "path is null");
            if (callback != null) {
                callback.onError(20105, "bitmap is null.");
            }

        } else {
            TaskExecutor.getInstance().execute(() -> detectMask(bitmap, callback));
        }
    }

    private void detectMask(Bitmap oriBitmap, HVEAIProcessCallback<byte[]> callback) {
        int width = oriBitmap.getWidth();
        int height = oriBitmap.getHeight();
        // Scale to the 480x480 input size of the segmentation model
        Matrix matrix = new Matrix();
        // Width and height are scaled independently, so the aspect ratio is not kept. For example,
        // 1920x1080 is scaled by 0.25 horizontally and about 0.444 vertically.
        matrix.postScale(480f / width, 480f / height);
        Bitmap resizeBitmap = Bitmap.createBitmap(oriBitmap, 0, 0, width, height, matrix, true);
        // The ARGB_8888 copy fixes 4 bytes per pixel, so the buffer holds 480*480*4 = 921,600
        // bytes to match the 480x480 frame property.
        resizeBitmap = resizeBitmap.copy(Bitmap.Config.ARGB_8888, true);
        AIFrame.Property property = new AIFrame.Property.Creator().setWidth(480).setHeight(480).create();
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(resizeBitmap.getByteCount());
        resizeBitmap.copyPixelsToBuffer(byteBuffer);
        AIFrame frame = AIFrame.fromByteBuffer(byteBuffer, property);
        long start = System.currentTimeMillis();
        // A fresh empty list is passed on each call, and the first entry of the returned
        // SparseArray is read as the head mask.
        SparseArray<AIImageSeg> imageSegResult = this.analyzer.analyseFrame(frame, new ArrayList());
        LogUtil.i("HeadSegEngine", "detect cost time:" + (System.currentTimeMillis() - start) + "ms");
        if (imageSegResult != null && imageSegResult.size() > 0) {
            byte[] masks = imageSegResult.get(0).getMasks();
            // If the mask array is empty, neither onSuccess nor onError is called.
            if (callback != null && masks.length > 0) {
                callback.onSuccess(masks);
            }

        } else {
            LogUtil.d("HeadSegEngine", "detect is failed");
            if (callback != null) {
                callback.onError(20101, "detect is failed");
            }

        }
    }
    public void release() {
        LogUtil.d("HeadSegEngine", "enter release");
        if (this.analyzer != null) {
            this.analyzer.stop();
            this.analyzer = null;
            LogUtil.d("HeadSegEngine", "stop success");
        }
    }
}
