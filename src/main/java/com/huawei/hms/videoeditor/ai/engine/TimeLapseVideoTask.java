/*
 * Renders a time-lapse video on a worker thread. It creates the encoder's input surface at the
 * bitmap's size, attaches the encoder listener and makes an EGL context current on that surface.
 * It then draws each analyzer result as a timestamped frame: up to 90 frames at 30 fps, about 3
 * seconds, while engine.running stays true. Afterwards it signals end of input and frees GL
 * resources. engine.videoEncoder must be set before run, and completion is reported by
 * ImageTimeLapseEncoderListener, while the errors found here go straight to the callback.
 */
package com.huawei.hms.videoeditor.ai.engine;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.util.SparseArray;
import android.view.Surface;

import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.AIImageTimeLapse;

import java.io.IOException;
import java.util.ArrayList;

public class TimeLapseVideoTask implements Runnable {
    public final Bitmap bitmap;
    public final long startTime;
    public final DetectCallback callback;
    public final String outputPath;
    public final ImageTimeLapseEngine engine;

    public TimeLapseVideoTask(ImageTimeLapseEngine engine, Bitmap bitmap, long startTime, DetectCallback callback, String outputPath) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.startTime = startTime;
        this.callback = callback;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        try {
            final int FRAME_RATE = 30;
            final int FRAME_COUNT = 90;

            // The frame rate is assigned before createInputSurface, ahead of encoder setup.
            engine.videoEncoder.frameRate = FRAME_RATE;

            Surface encoderSurface = engine.videoEncoder.createInputSurface(bitmap.getWidth(), bitmap.getHeight());
            // The listener is attached before any frame, so the encoder's finish is reported
            // through the task's callback.
            engine.videoEncoder.listener = new ImageTimeLapseEncoderListener(this);
            EglCore eglCore = new EglCore(encoderSurface);
            eglCore.init();
            // GL drawing and buffer swaps need this context to be current on the running thread.
            if (!EGL14.eglMakeCurrent(eglCore.display, eglCore.surface, eglCore.surface, eglCore.context)) {
                throw new RuntimeException("eglMakeCurrent failed");
            }

            FrameRenderer frameRenderer = new FrameRenderer();
            frameRenderer.init();

            AIFrame frame = AIFrame.fromBitmap(bitmap);
            // On this path the callback gets 20101 and the method returns before any frame is
            // drawn.
            if (engine.imageTimeLapseAnalyzer == null) {
                LogUtil.w("ImageTimeLapseEngine", "imageTimeLapseAnalyzer is null!");
                if (callback != null) {
                    callback.onError(20101, "imageTimeLapseAnalyzer is null!");
                }
                return;
            }

            // The same input frame is passed on every iteration. The loop stops early once
            // engine.running turns false.
            for (int i = 0; i < FRAME_COUNT && engine.running; i++) {
                long start = System.currentTimeMillis();
                ArrayList msg = new ArrayList<>();
                ArrayList list = new ArrayList<>();
                SparseArray<AIImageTimeLapse> result;
                // true is passed only for the very first analysis since the engine's firstFrame
                // was last set. Later runs pass false, even at i == 0, until release resets the
                // flag.
                if (i == 0 && engine.firstFrame) {
                    result = engine.imageTimeLapseAnalyzer.analyseFrame(frame, list, msg, true);
                    engine.firstFrame = false;
                } else {
                    result = engine.imageTimeLapseAnalyzer.analyseFrame(frame, list, msg, false);
                }
                long end = System.currentTimeMillis();
                // The counters include frames whose result is later skipped.
                engine.costTime += (end - start);
                engine.frameCount++;
                // A null or empty result skips this index without drawing, which leaves a gap in
                // the timestamps.
                if (result != null && result.size() > 0) {
                    AIImageTimeLapse timeLapse = result.get(0);
                    // Only class types 1, 2 and 3 are rendered. Any other type ends the loop with
                    // a "no sky or water" error.
                    if (timeLapse.getClassType() == 1 || timeLapse.getClassType() == 2 || timeLapse.getClassType() == 3) {
                        Bitmap newBmp = timeLapse.getResultBitmap();
                        if (newBmp == null || !engine.running) {
                            continue;
                        }
                        try {
                            frameRenderer.drawBitmap(newBmp, 0, 0, newBmp.getWidth(), newBmp.getHeight());
                            // Timestamps are computed in microseconds with integer division, then
                            // converted to nanoseconds. For example, i=1 gives 33,333 µs, or
                            // 33,333,000 ns, and i=89 gives 2,966,666,000 ns.
                            long presentationTimeNs = i * 1000000L / FRAME_RATE * 1000L;
                            EGLExt.eglPresentationTimeANDROID(eglCore.display, eglCore.surface, presentationTimeNs);
                            EGL14.eglSwapBuffers(eglCore.display, eglCore.surface);
                            if (callback != null) {
                                // Progress is i*100/90 truncated, so i=45 gives 50 and the last
                                // frame, i=89, gives 98. The final 100 comes from the encoder
                                // listener.
                                callback.onProgress((int) (((i * 100.0) / FRAME_COUNT)));
                            }
                            newBmp.recycle();
                        } catch (IllegalStateException e) {
                            if (callback != null) {
                                callback.onError(20112, "mediaCodec running failed " + e.getMessage());
                            }
                            break;
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(20101, "no sky or water");
                        }
                        break;
                    }
                }
            }
            // Signal the end of the input stream to the encoder
            MediaCodec mediaCodec = engine.videoEncoder.mediaCodec;
            // signalEndOfInputStream tells the codec that no more frames will arrive on the input
            // surface. Every exit from the loop reaches this step, whether it ran to completion,
            // stopped or broke on an error.
            if (mediaCodec == null) {
                LogUtil.e("VideoEncoder", "stop codec but codec null return!");
            } else {
                try {
                    mediaCodec.signalEndOfInputStream();
                } catch (IllegalStateException e) {
                    LogUtil.e("VideoEncoder", "stop codec but codec error :" + e.getLocalizedMessage());
                }
            }
            // The GL program is deleted while the context is still current, before
            // eglCore.release, and its id is marked -1.
            GlProgram program = frameRenderer.program;
            GLES20.glDeleteProgram(program.programId);
            program.programId = -1;
            eglCore.release();
        } catch (IOException e) {
            LogUtil.w("ImageTimeLapseEngine", "video encoder prepare error : " + e.getMessage());
            if (callback != null) {
                callback.onError(20112, "video encoder prepare error : " + e.getMessage());
            }
        }
    }
}
