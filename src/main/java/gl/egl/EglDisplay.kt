/*
 * Wraps a nullable Android EGL display in a Kotlin data class.
 */
package gl.egl

import android.opengl.EGLDisplay

data class EglDisplay(
    val native: EGLDisplay?
)
