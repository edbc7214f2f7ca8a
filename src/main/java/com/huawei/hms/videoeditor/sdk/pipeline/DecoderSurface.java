/*
 * Provides a Surface for a decoder to render into, backed by a SurfaceTexture on an external OES
 * texture, and lets a consumer thread block until each frame arrives. createSurface must run
 * first, on a thread with a current GL context. The frame-available callback sets a flag under
 * frameLock. awaitFrame waits for that flag, clears it and latches the frame into the texture.
 * release frees both surfaces and the texture.
 */
package com.huawei.hms.videoeditor.sdk.pipeline;

import android.graphics.SurfaceTexture;
import android.graphics.SurfaceTexture.OnFrameAvailableListener;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.MediaCodecDecoder.CancelCheck;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

/**
 * Decoder surface
 *
 */
public class DecoderSurface implements OnFrameAvailableListener {
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    /**
     * Guarded by frameLock; the callback sets it and awaitFrame clears it, so each signal is
     * consumed by one wait.
     */
    private boolean frameAvailable;
    private int textureId = 0;
    private final Object frameLock = new Object();

    /**
     * get surface
     */
    public Surface getSurface() {
        return surface;
    }

    /**
     * getSurfaceTexture
     */
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public int getTextureId() {
        return textureId;
    }

    public void createSurface() {
        // Generate a texture ID to be used with the surface texture.
        // When this texture is replaced by a call to SurfaceTexture.updateTexImage(), it
        // will be found in GL_TEXTURE_EXTERNAL_OES instead of the normal GL_TEXTURE_2D.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            SmartLog.e("DecoderSurface", "glBindTexture mTextureID: glError " + error);
        }
        // Minification samples nearest and magnification linear; both wrap directions clamp to the
        // edge.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE);
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
    }

    /**
     * Requires createSurface to have run, since both objects are dereferenced without a null
     * check. textureId is zeroed so the texture is deleted at most once.
     */
    public void release() {
        surfaceTexture.release();
        surface.release();
        if (textureId != 0) {
            int[] textures = new int[]{textureId};
            GLES20.glDeleteTextures(1, textures, 0);
            textureId = 0;
        }
    }

    /**
     * get a frame from decoder
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (frameLock) {
            frameAvailable = true;
            frameLock.notifyAll();
        }
    }

    /**
     * 等待获取一帧数据
     */
    public void awaitFrame(CancelCheck cancelCheck) {
        synchronized (frameLock) {
            // Waits in 5 ms slices, so a cancellation is noticed within about that time even when
            // no frame arrives. An interrupt is logged and the loop keeps waiting.
            while ((!frameAvailable) && (!cancelCheck.isCancelled())) {
                try {
                    frameLock.wait(5);
                } catch (InterruptedException exception) {
                    SmartLog.e("DecoderSurface", "Interrupt error " + exception.getMessage());
                }
            }
            // The flag is cleared even when the wait ended by cancellation. updateTexImage then
            // runs outside the lock on the calling thread, which must own the GL context.
            frameAvailable = false;
        }
        surfaceTexture.updateTexImage();
    }
}
