/*
 * Holds the shared state for running the HVEAIBeauty engine on a bitmap inside an OpenGL ES 2.0
 * surface. BeautyGLSurfaceView installs BeautyRenderer, which clears each frame and forwards
 * resize and draw events to a RenderCallback. That callback reads and writes the bitmap, size,
 * textureId and beautyReady held here and reports its result through mBeautyImageCallback.
 */
package app.image

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView

import androidx.fragment.app.FragmentActivity

import com.huawei.hms.videoeditor.ai.HVEAIBeauty

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class BeautyProcessor {

    val beautyEngine = HVEAIBeauty()
    var bitmap: Bitmap? = null
    /**
     * width and height are used by the render callback to size the engine, the depth buffer and
     * the pixel readback.
     */
    var width: Int = 0
    var height: Int = 0
    var textureId: Int = 0
    /**
     * Set from prepare's result, so prepare and resize run only until prepare has succeeded.
     */
    var beautyReady = false
    /**
     * Must be assigned before a frame is drawn with a bitmap present, since the callback invokes
     * it on success and on each failure path.
     */
    lateinit var mBeautyImageCallback:(Bitmap?)->Unit

    lateinit var glView:BeautyGLSurfaceView

    class BeautyGLSurfaceView(
        context: FragmentActivity,
        hveAiBeautyGLSurfaceViewRendererCallback: RenderCallback
    ) : GLSurfaceView(context) {
        init {
            setEGLContextClientVersion(2)
            val renderer=BeautyRenderer()
            setRenderer(renderer)
            // Frames are drawn only when a render is requested, so each draw is triggered
            // explicitly.
            renderMode = RENDERMODE_WHEN_DIRTY
            renderer.callback = hveAiBeautyGLSurfaceViewRendererCallback
        }
    }

    class BeautyRenderer: GLSurfaceView.Renderer {
        var callback: RenderCallback? = null

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            GLES20.glClearColor(0f, 0f, 0f, 0f)
        }

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            GLES20.glViewport(0, 0, width, height);
            callback?.onSurfaceResized()
        }

        override fun onDrawFrame(gl: GL10?) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            callback?.onFrameDrawn()
        }
    }

    interface RenderCallback {
        fun onSurfaceResized()
        fun onFrameDrawn()
    }
}
