/*
 * Holds named OpenGL ES values: the enums are unsigned ints, the clamp mode is an Int, and the
 * filter modes are Floats. Each value's OpenGL name is given in its own comment.
 */
package gl.egl

object GlConstants {
    const val FLOAT_TYPE: UInt = 0x1406u // GL_FLOAT
    const val TRIANGLE_STRIP: UInt = 0x0005u // GL_TRIANGLE_STRIP
    const val TEXTURE0: UInt = 0x84C0u // GL_TEXTURE0
    const val EXTERNAL_TEXTURE: UInt = 0x8D65u // GL_TEXTURE_EXTERNAL_OES
    const val TEXTURE_MIN_FILTER: UInt = 0x2801u // GL_TEXTURE_MIN_FILTER
    const val TEXTURE_MAG_FILTER: UInt = 0x2800u // GL_TEXTURE_MAG_FILTER
    const val TEXTURE_WRAP_S: UInt = 0x2802u // GL_TEXTURE_WRAP_S
    const val TEXTURE_WRAP_T: UInt = 0x2803u // GL_TEXTURE_WRAP_T
    const val CLAMP_TO_EDGE: Int = 0x812F // GL_CLAMP_TO_EDGE
    /**
     * These two are Floats, unlike the enums above, so code that needs a float texture parameter
     * can pass them without converting.
     */
    const val NEAREST: Float = 9728f // GL_NEAREST
    const val LINEAR: Float = 9729f // GL_LINEAR

    const val COMPILE_STATUS: UInt = 0x8B81u // GL_COMPILE_STATUS
    const val LINK_STATUS: UInt = 0x8B82u // GL_LINK_STATUS
    const val VERTEX_SHADER: UInt = 0x8B31u // GL_VERTEX_SHADER
    const val FRAGMENT_SHADER: UInt = 0x8B30u // GL_FRAGMENT_SHADER
}
