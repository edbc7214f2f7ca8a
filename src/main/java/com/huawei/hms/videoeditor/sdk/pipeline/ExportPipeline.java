/*
 * Drives a frame-by-frame export of a time range on a dedicated handler thread, holding the editor
 * weakly so every step stops quietly once it is gone. A decode is issued only when earlier frames
 * have rendered and encoding is nearly caught up. Render and encode callbacks call
 * checkVideoExportEnd, which either finishes the video or queues the next decode tick. Audio
 * decodes on its own thread when exportType is 0. Once both the audio and video flags are set, the
 * worker thread is released through ThreadManager.
 */
package com.huawei.hms.videoeditor.sdk.pipeline;

import android.os.Handler;
import android.os.HandlerThread;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.thread.ThreadManager;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;

public class ExportPipeline {
    private String tag = "ExportPipeline";

    private WeakReference<HuaweiVideoEditor> editorRef;

    private Object lock = new Object();

    private int renderedFrames;

    private int encodedFrames;

    private long currentTimeMs;

    private long startTimeMs;

    /**
     * Counts decodes issued and starts at 1, so the first decode waits until one frame has
     * rendered. After that, a new decode waits until renderedFrames catches up with this count.
     */
    private volatile int decodeCount;

    private long endTimeMs;

    private int stepMs;

    private int exportType;

    private HandlerThread workerThread;

    private Handler handler;

    private ExportManager.ErrorListener listener;

    /**
     * Counts decode timeouts in a row; any other decode result resets it.
     */
    private int timeoutCount = 0;

    /**
     * The two end flags are set from different threads and read by checkExportEnd, and the export
     * completes only when both are true.
     */
    private volatile boolean videoExportEnded = false;

    private volatile boolean audioExportEnded = false;

    public ExportPipeline(HuaweiVideoEditor editor, long startTimeMs, long endTimeMs, int stepMs, int exportType, ExportManager.ErrorListener listener) {
        // Appends the export type to the log tag, so pipelines of different types log under
        // different tags.
        tag += exportType;
        this.editorRef = new WeakReference<>(editor);
        SmartLog.d(tag, "ExportPipeline startTime=" + startTimeMs + ",endTime=" + endTimeMs);
        this.startTimeMs = startTimeMs;
        this.currentTimeMs = startTimeMs;
        this.decodeCount = 1;
        this.endTimeMs = endTimeMs;
        this.stepMs = stepMs;
        this.exportType = exportType;
        this.listener = listener;
        workerThread = new HandlerThread("exportPipeline");
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
        // The callback is registered only after the handler exists, because callbacks that reach
        // checkVideoExportEnd post to it.
        editor.setPipelineCallback(new PipelineCallback(this));
    }

    private void onDecodeTick() {
        checkDecodeProgress();
    }

    public void onFrameRendered(long presentationTimeUs) {
        SmartLog.i(tag, "rend frame " + (presentationTimeUs / 1000) + " success");
        this.renderedFrames++;
        checkVideoExportEnd();
    }

    private void release() {
        SmartLog.i(tag, "release");
        // quitSafely lets messages already due run before the looper stops, and join waits for
        // them. The lock with the null check turns a second release into a no-op.
        synchronized (lock) {
            if (workerThread != null) {
                workerThread.quitSafely();
                try {
                    workerThread.join();
                } catch (InterruptedException e) {
                    SmartLog.e(tag, "release  InterruptedException");
                }
                workerThread = null;
            }
        }
    }

    private void onDecodeStep() {
        checkDecodeProgress();
    }

    private void onAudioDecodeFinished() {
        HuaweiVideoEditor editor = editorRef.get();
        if (editor == null) {
            return;
        }
        // Runs the whole audio decode on the calling thread. A result of 2 is reported, but audio
        // is marked ended either way so completion is never held back.
        int decodeResult = editor.decodeAudio();
        if (decodeResult == 2) {
            if (listener != null) {
                listener.onError(2, "Audio Decode error");
            }
        }
        audioExportEnded = true;
        checkExportEnd();
    }

    private void checkDecodeProgress() {
        HuaweiVideoEditor editor = editorRef.get();
        if (editor == null) {
            return;
        }
        final int rendDiff = this.decodeCount - this.renderedFrames;
        final int encodeDiff = this.renderedFrames - this.encodedFrames;
        // With decodeCount 5, renderedFrames 5 and encodedFrames 3, a decode runs. With
        // encodedFrames 2 it waits until a later encode callback re-checks.
        if (rendDiff == 0 && encodeDiff <= 2) {
            int decodeResult = editor.decodeVideo(currentTimeMs, endTimeMs);
            if (decodeResult == -1) {
                // A timed-out decode is counted and then treated as a successful step
                SmartLog.w(tag, "checkOrTrig videoCurrentTimeMs=" + currentTimeMs + ",decodeTimes=" + decodeCount + ",renderFrames=" + renderedFrames
                        + ",encodedFrames=" + encodedFrames + ",rendDiff=" + rendDiff + ",encodeDiff=" + encodeDiff);
                timeoutCount += 1;
                decodeResult = 0;
            } else {
                timeoutCount = 0;
            }
            // From the third timeout in a row, an error is reported on every further timeout until
            // a different result resets the count.
            if (timeoutCount >= 3) {
                if (listener != null) {
                    listener.onError(2, "Video Decode timeout error");
                }
            }
            if (decodeResult == 2) {
                if (listener != null) {
                    listener.onError(2, "Video Decode error");
                }
            } else if (decodeResult == 0) {
                this.decodeCount += 1;
                // Time advances on success or on a timed-out step, but a result of 2 leaves
                // currentTimeMs unchanged.
                currentTimeMs = CommonUtils.add(currentTimeMs, stepMs);
            }
        }
    }

    private void checkVideoExportEnd() {
        HuaweiVideoEditor editor = editorRef.get();
        if (editor == null) {
            return;
        }
        // Video ends once time is a full step past endTimeMs. With start 0, end 100 and step 40,
        // decodes at 0, 40, 80 and 120 leave 160, which reaches 140. Finishing also needs every
        // rendered frame to be encoded, so the last encode callback completes it.
        if (currentTimeMs >= CommonUtils.add(endTimeMs, stepMs)) {
            // End video
            SmartLog.d(tag, "End Video Recorder ");
            editor.endVideoRecord();
            if (renderedFrames == encodedFrames) {
                videoExportEnded = true;
                editor.finishVideoExport();
                checkExportEnd();
            }
        } else {
            // Clearing pending messages keeps at most one decode tick queued, however many render
            // and encode callbacks arrive.
            handler.removeCallbacksAndMessages(null);
            handler.post(this::onDecodeTick);
        }
    }

    private void checkExportEnd() {
        HuaweiVideoEditor editor = editorRef.get();
        if (editor == null) {
            return;
        }
        SmartLog.d(tag, "exportEndCheck exportAudioEnd=" + audioExportEnded + ",exportVideoEnd=" + videoExportEnded);
        // When both sides have ended, the export is done and the worker thread is released (off
        // this thread, as release may not run on the worker itself).
        if (audioExportEnded && videoExportEnded) {
            ThreadManager.getInstance().execute(this::release);
        }
    }

    public void exportRangeAsync() {
        ThreadManager.getInstance().execute(this::startPipeline);
    }

    private void exportRange(HuaweiVideoEditor editor) {
        editor.prepareExport(startTimeMs, endTimeMs, stepMs);
        exportRangeAsync();
    }

    public void startPipeline() {
        SmartLog.i(tag, "exportPipeline(" + startTimeMs + " - " + endTimeMs + ") start work");
        // When exportType is not 0, audio counts as already ended, so video alone decides
        // completion.
        handler.post(this::onDecodeStep);
        if (exportType == 0) {
            ThreadManager.getInstance().runOnNewThread("exportAudio", this::onAudioDecodeFinished);
        } else {
            audioExportEnded = true;
        }
    }

    public void startExport() {
        HuaweiVideoEditor editor = editorRef.get();
        if (editor == null) {
            return;
        }
        editor.prepareExport(startTimeMs, endTimeMs, stepMs);
        exportRangeAsync();
    }

    /**
     * Static entry points take the pipeline explicitly and forward to its private handlers.
     */
    public static void onFrameEncoded(ExportPipeline instance, long duration, long presentTime) {
        SmartLog.i(instance.tag, "[export]encode frame " + (duration + instance.startTimeMs) + " success");
        instance.encodedFrames++;
        instance.checkVideoExportEnd();
    }

    public static void tickDecode(ExportPipeline instance) {
        instance.onDecodeTick();
    }

    public static void triggerDecodeStep(ExportPipeline instance) {
        instance.onDecodeStep();
    }

    public static void handleAudioDecodeFinished(ExportPipeline instance) {
        instance.onAudioDecodeFinished();
    }

    public static void releasePipeline(ExportPipeline instance) {
        instance.release();
    }
}
