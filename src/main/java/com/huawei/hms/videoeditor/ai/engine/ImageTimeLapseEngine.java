/*
 * Drives the sky/water time-lapse feature. The constructor places the output directory under the
 * app cache, and initialize requests an analyzer asynchronously through
 * ImageTimeLapseInitCallback. startSkyWaterDetect builds a setting from the motion parameters and
 * obtains an analyzer synchronously. It then decodes and scales the source image, creates a
 * VideoEncoder for the output path and runs a TimeLapseVideoTask on TaskExecutor. The public
 * fields are shared state read and written by TimeLapseVideoTask and
 * ImageTimeLapseEncoderListener. setRunning(false) stops rendering and asks the encoder to finish,
 * and release stops the analyzer and resets firstFrame.
 */
package com.huawei.hms.videoeditor.ai.engine;

import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.ai.HVEAIApplication;
import com.huawei.hms.videoeditor.ai.HVEAIInitialCallback;
import com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.AIImageTimeLapseAnalyzer;
import com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.AIImageTimeLapseAnalyzerFactory;
import com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.AIImageTimeLapseAnalyzerSetting;
import com.huawei.hms.videoeditor.ai.util.BigDecimalUtil;

import java.io.File;

public class ImageTimeLapseEngine {
    public VideoEncoder videoEncoder;
    /**
     * frameCount and costTime accumulate over every analyseFrame call and are cleared by the
     * encoder listener after a successful encode.
     */
    public int frameCount = 0;
    public long costTime = 0;
    public String outputDir = "";

    public AIImageTimeLapseAnalyzer imageTimeLapseAnalyzer;

    public ImageTimeLapseEngine() {
        String thumbNailCacheDir = MediaFileInfo.getCacheDir(HVEAIApplication.appContext);
        outputDir = thumbNailCacheDir + File.separator + "videoeditor-ai/";
    }

    public void initialize(final HVEAIInitialCallback callback) {
        LogUtil.d("ImageTimeLapseEngine", "enter initialize");

        long start = System.currentTimeMillis();
        AIImageTimeLapseAnalyzerSetting setting =
                new AIImageTimeLapseAnalyzerSetting.Factory()
                        .create();
        AIImageTimeLapseAnalyzerFactory.getInstance().
                getImageTimeLapseAnalyzer(setting, new ImageTimeLapseInitCallback(this, callback, start));
    }

    /**
     * Angles are degrees in the range -180..180 and are converted by angleToRadian. The circle
     * number is fixed at 60, and encoding only starts when callback is non-null.
     */
    public void startSkyWaterDetect(final int motionType, final float skySpeed, final int skyAngle, final float waterSpeed, final int waterAngle, final String skyWaterPath, final DetectCallback callback) {
        LogUtil.d("ImageTimeLapseEngine", "enter startSkyWaterDetect");
        AIImageTimeLapseAnalyzerSetting setting =
                new AIImageTimeLapseAnalyzerSetting.Factory().setMotionType(motionType).setCircleNum(60).setSkySpeed(skySpeed).setSkyAngle(angleToRadian(skyAngle)).setWaterSpeed(waterSpeed).setWaterAngle(angleToRadian(waterAngle)).create();
        // This replaces any analyzer set by initialize, so the task uses the setting built from
        // these parameters.
        imageTimeLapseAnalyzer = AIImageTimeLapseAnalyzerFactory.getInstance().
                getImageTimeLapseAnalyzer(setting);
        if (TextUtils.isEmpty(skyWaterPath)) {
            LogUtil.w("ImageTimeLapseEngine", "skyWaterPath is null");
            if (callback != null) {
                callback.onError(20105, "skyWaterPath is null");
            }
            return;
        } else {
            // The result goes to outputDir, then a subdirectory named from the source file, then
            // imageTimeLapse.mp4.
            String outputPath = outputDir + MediaFileInfo.getFileName(new File(skyWaterPath), true) + File.separator + "imageTimeLapse.mp4";
            final Bitmap bitmapSkyWater = decodeScaledBitmap(skyWaterPath);
            if (bitmapSkyWater == null) {
                LogUtil.w("ImageTimeLapseEngine", "bitmapSkyWater is null");
                if (callback != null) {
                    callback.onError(20105, "bitmapSkyWater is null");
                }
                return;
            } else if (callback != null) {
                LogUtil.d("ImageTimeLapseEngine", "enter getThumbNail");
                videoEncoder = new VideoEncoder(outputPath);
                long start = System.currentTimeMillis();
                MediaFormat.createVideoFormat(
                        "video/avc", bitmapSkyWater.getWidth(), bitmapSkyWater.getHeight());
                TaskExecutor.getInstance().execute(new TimeLapseVideoTask(this, bitmapSkyWater, start, callback, outputPath));
            }
        }
    }

    /**
     * Returns null if decoding fails or throws. Larger images are shrunk by the larger of
     * width/1080 and height/1920, so the aspect ratio is kept. Both sides are then rounded down to
     * a multiple of 4.
     */
    public final Bitmap decodeScaledBitmap(String skyWaterPath) {
        try {
            Bitmap decodeBitmap = MediaFileInfo.decodeBitmap(skyWaterPath);
            if (decodeBitmap == null) {
                LogUtil.w("ImageTimeLapseEngine", "decode bitmap is null");
                return null;
            }
            int width = decodeBitmap.getWidth();
            int height = decodeBitmap.getHeight();
            final int maxWidth = 1080;
            final int maxHeight = 1920;
            if (width > maxWidth || height > maxHeight) {
                float widthSlot = width * 1.0f / maxWidth;
                float heightSlot = height * 1.0f / maxHeight;
                float compression = widthSlot < heightSlot ? heightSlot : widthSlot;
                compression = compression < 1.0f ? 1.0f : compression;
                return Bitmap.createScaledBitmap(decodeBitmap, (int) (decodeBitmap.getWidth() / compression) / 4 * 4, (int) (decodeBitmap.getHeight() / compression) / 4 * 4, true);
            } else {
                // Images that already fit are only trimmed to multiples of 4. For example,
                // 1001x701 becomes 1000x700.
                return Bitmap.createScaledBitmap(decodeBitmap, width / 4 * 4, height / 4 * 4, true);
            }
        } catch (Exception e) {
            LogUtil.w("ImageTimeLapseEngine", e.getMessage());
            return null;
        }
    }

    /**
     * Negative angles map to -a*pi/180, so -90 gives about 1.5708. Angles from 0 to 180 map to
     * (360-a)*pi/180, so 90 gives about 4.7124 and 0 gives 2*pi. Any angle outside -180..180
     * yields 0.
     */
    public final float angleToRadian(int skyAngle) {
        float radian = 0;
        if (skyAngle >= -180 && skyAngle < 0) {
            radian = (float) BigDecimalUtil.div(-skyAngle * Math.PI, 180);
        } else if (skyAngle >= 0 && skyAngle <= 180) {
            radian = (float) BigDecimalUtil.div((360 - skyAngle) * Math.PI, 180);
        }
        return radian;
    }

    /**
     * TimeLapseVideoTask checks running before each frame. Setting finishRequested also lets an
     * encoder that has already been created wind down.
     */
    public void setRunning(boolean running) {
        this.running = running;
        if (!running && null != videoEncoder) {
            videoEncoder.finishRequested = true;
        }
    }

    public boolean running = true;

    /**
     * While true, the next run's first analyseFrame call passes true. The task clears this flag
     * after that call and release sets it again.
     */
    public boolean firstFrame = true;

    public void release() {
        LogUtil.d("ImageTimeLapseEngine", "enter release");
        if (this.imageTimeLapseAnalyzer != null) {
            this.imageTimeLapseAnalyzer.stop();
            this.imageTimeLapseAnalyzer = null;
            firstFrame = true;
            LogUtil.d("ImageTimeLapseEngine", "release success");
        }
    }
}
