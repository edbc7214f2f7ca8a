/*
 * Posted by TexturePreview.applyCrop to run on the view's thread, it stretches the TextureView
 * along one axis so the preview fills the view. It then records in the preview's cropped flag
 * whether that stretch went past 2%.
 */
package app.camera.preview;

import android.view.TextureView;

public final class CropRunnable implements Runnable { 
	public final TexturePreview preview;
	
	public CropRunnable(TexturePreview preview) {
		this.preview = preview;
	}

	@Override
	public final void run() {
		TexturePreview textureView = preview;
		
		// Nothing happens until both the view size and the preview size are known. SurfaceListener
		// zeroes the preview size when the surface is destroyed, so a run that arrives late leaves
		// the scale as it was.
		if (textureView.viewHeight != 0 && textureView.viewWidth != 0) {
			if (textureView.previewHeight != 0 && textureView.previewWidth != 0) {
				l5.a_2 previewAspectRatio; {
					int width = textureView.previewWidth;
					int height = textureView.previewHeight;
					previewAspectRatio = l5.a_2.a(width, height);
				}				

				l5.a_2 viewAspectRatio; {
					int width = textureView.viewWidth;
					int height = textureView.viewHeight;
					viewAspectRatio = l5.a_2.a(width, height);
				}
				
				// Stretch along one axis only, so the preview fills the view.
				float scaleX = 1.0F;
				float scaleY;
				// For example, preview c() 2.0 against view c() 1.6 gives scaleY 1.25 with scaleX
				// 1, and view c() 2.0 against preview c() 1.6 gives scaleX 1.25 with scaleY 1.
				if (previewAspectRatio.c() >= viewAspectRatio.c()) {
					scaleY = previewAspectRatio.c() / viewAspectRatio.c();
				} else {
					scaleX = viewAspectRatio.c() / previewAspectRatio.c();
					scaleY = 1.0F;
				}
                
                ((TextureView) textureView.view).setScaleX(scaleX);
                ((TextureView) textureView.view).setScaleY(scaleY);
                
                // A stretch above 2% on either axis counts as cropped, so the 1.25 example sets
                // the flag, while equal c() values give 1 and 1 and clear it.
                textureView.cropped = scaleX > 1.02F | scaleY > 1.02F;
                PreviewBase.log.write(1, "crop:", "applied scaleX=", scaleX);
                PreviewBase.log.write(1, "crop:", "applied scaleY=", scaleY);

			}
		}
	}
}
