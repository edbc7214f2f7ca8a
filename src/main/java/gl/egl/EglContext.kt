/*
 * Wraps a nullable Android EGL context in a Kotlin data class.
 */
package gl.egl

import android.opengl.EGLContext

data class EglContext(
    val native: EGLContext?
)
