/*
 * Wraps an Android EGL config object in a Kotlin data class.
 */
package gl.egl

import android.opengl.EGLConfig

data class EglConfig(
    val native: EGLConfig
)
