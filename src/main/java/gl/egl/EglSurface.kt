/*
 * Wraps a nullable Android EGL surface in a Kotlin data class.
 */
package gl.egl

import android.opengl.EGLSurface

data class EglSurface(
    val native: EGLSurface?
)
