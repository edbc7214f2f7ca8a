/*
 * Creates a GLES20 shader in the constructor, logs the creation, uploads the source, compiles it
 * and reads COMPILE_STATUS. On failure the shader object is deleted and a RuntimeException is
 * thrown that carries the info log and the source, so no Shader instance is produced. GL calls
 * require a current context on the calling thread.
 */
package shader

import android.opengl.GLES20
import gl.egl.GlConstants
import gl.util.GlUtil

class Shader constructor(val shaderType: Int, source: String){
    val shaderId: UInt = GLES20.glCreateShader(shaderType.toUInt().toInt()).toUInt()
            .also { GlUtil.log("glCreateShader type=$shaderType") }
            .also { GLES20.glShaderSource(it.toInt(), source) }
            .also { GLES20.glCompileShader(it.toInt()) }
            .also {
                val status = IntArray(1)
                GLES20.glGetShaderiv(it.toInt(), GlConstants.COMPILE_STATUS.toInt(), status, 0)
                if (status[0] == 0) {
                    val message = "Could not compile shader $shaderType: '" +
                                GLES20.glGetShaderInfoLog(it.toInt()) +
                                "' source: $source"
                    GLES20.glDeleteShader(it.toInt())
                    throw RuntimeException(message)
                }
            }
    fun getType()= shaderType
}
