/*
 * Shows the preview on an Android TextureView. createView inflates the layout, inserts it at index
 * 0 of the base group so it sits beneath later children, and attaches a SurfaceListener that feeds
 * surface events back to this object. Work on the view is posted to the view's thread:
 * setOrientation waits for its transform to be applied, while applyCrop posts a CropRunnable and
 * returns at once. The surface handed to the camera is the view's SurfaceTexture.
 */
package app.camera.preview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import camera.R;

import java.util.concurrent.ExecutionException;

public final class TexturePreview extends PreviewBase {

    public View wrapperView;

    public TexturePreview(@NonNull ViewGroup base, @NonNull Context context) {
        super(base, context);
    }
    
    @Override
    public final void setOrientation(int degrees) {
        this.orientation = degrees;
        // Completed through setResult inside the posted runnable, and waited on after posting, so
        // setOrientation returns only after the transform is set.
        n3.h_2 countDownLatch = new n3.h_2<>();
        ((TextureView) view).post(new Runnable() {
            @Override
            public final void run() {
                Matrix tx = new Matrix();
                PreviewBase preview = TexturePreview.this;
                int width = preview.previewWidth;
                float centerX = width / 2.0F;
                int height = preview.previewHeight;
                float centerY = height / 2.0F;

                // For 90 or 270 degrees the content is first scaled about the center to swap its
                // axes. For example, a 1920x1080 preview gives ratio 0.5625, so x is scaled by
                // 0.5625 and y by about 1.78, and after the rotation the image covers the same
                // 1920x1080 rectangle.
                if (degrees % 180 != 0) {
                    float ratio = (float) height / width;
                    tx.postScale(ratio, 1.0F / ratio, centerX, centerY);
                }

                tx.postRotate(degrees, centerX, centerY);

                ((TextureView) preview.view).setTransform(tx);

                countDownLatch.setResult(null);
            }
        });

        // Wait until the transform has been applied on the view's thread.
        try {
            // Both failure kinds are swallowed, so setOrientation never propagates them to its
            // caller.
            n3.j_2.a(countDownLatch.a);
        } catch (InterruptedException | ExecutionException e) {
        }
    }

    @Override
    @NonNull
    public final Class<SurfaceTexture> getSurfaceClass() {
        return SurfaceTexture.class;
    }

    @Override
    @NonNull
    public final Object getSurface() {
        return ((TextureView) view).getSurfaceTexture();
    }
    
    @Override
    @NonNull
    public final View createView(@NonNull ViewGroup base, @NonNull Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.cameraview_texture_view, base, false);
        base.addView(layout, 0);
        TextureView surfaceView = (TextureView) layout.findViewById(R.id.texture_view);
        surfaceView.setSurfaceTextureListener(new SurfaceListener(this));
        // The inner TextureView is returned, and the enclosing inflated layout is kept so that
        // getWrapper can hand it out.
        wrapperView = layout;
        return surfaceView;
    }
    
    @Override
    public final void applyCrop() {
        ((TextureView) view).post(new CropRunnable(this));
    }

    @Override
    @NonNull
    public final View getWrapper() {
        return this.wrapperView;
    }

    @Override
    public final boolean canRotate() {
        // Rotation is supported because setOrientation rotates the content with a view transform.
        return true;
    }
}
