/*
 * Relays TextureView surface events to its TexturePreview. Availability and size changes go to the
 * host's own handlers, and destruction clears the host's preview size and stops the camera session
 * reached through the host's callback.
 */
package app.camera.preview;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import v4.CameraSession;

public final class SurfaceListener implements TextureView.SurfaceTextureListener {

    public final TexturePreview host;

    public SurfaceListener(TexturePreview host) {
        this.host = host;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfacetexture, int width, int height) {
        host.onSurfaceAvailable(width, height);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        host.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // With a zero size, a CropRunnable that is still queued skips its work.
        host.previewWidth = 0;
        host.previewHeight = 0;
        PreviewBase.PreviewCallback callback = host.callback;
		if (callback != null) {
			// The cast expects any callback set on the host to be a CameraSession, and any other
			// type throws ClassCastException here.
			CameraSession session = (CameraSession)callback;
			CameraSession.logger.write(1, new Object[]{"onSurfaceDestroyed"});
			session.setRunning(false);
			session.setBound(false);
		}
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
