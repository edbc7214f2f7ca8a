/*
 * Turns the video encoder's completion into calls on a TimeLapseVideoTask's DetectCallback. On
 * success it reports 100% progress, the output path and the engine's accumulated frame count and
 * analysis time, then resets those counters. On failure it reports 20112 unless the message is
 * "interrupt", and it ignores progress updates.
 */
package com.huawei.hms.videoeditor.ai.engine;

public class ImageTimeLapseEncoderListener implements VideoEncoder.Listener {
    public final TimeLapseVideoTask task;

    public ImageTimeLapseEncoderListener(TimeLapseVideoTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(long progress) {

    }

    @Override
    public void onFinished(boolean success, String msg) {
        LogUtil.d("ImageTimeLapseEngine", "videoEncoder onFinished :" + success + " msg:" + msg);
        long imageTimeLapseTime = System.currentTimeMillis() - task.startTime;
        if (success) {
            LogUtil.d("ImageTimeLapseEngine", "videoEncoder success");
            task.callback.onProgress(100);
            task.callback.onSuccess(task.outputPath, task.engine.frameCount, task.engine.costTime);
            LogUtil.d("ImageTimeLapseEngine", "imageTimeLapse analyse cost time: " + imageTimeLapseTime);
            // Resetting here means the next successful run starts counting from zero.
            task.engine.frameCount = 0;
            task.engine.costTime = 0;
        } else {
            // A failure whose message is "interrupt" is deliberately not reported to the callback.
            if(!msg.equals("interrupt")){
                task.callback.onError(20112, "mediaCodec running onFinished.");
            }
        }
    }
}
