/*
 * Quad whose four 2D vertices span clip space from -1 to 1; they are stored in a float buffer and
 * drawn with one glDrawArrays call.
 */
package app.shape

import android.opengl.GLES20
import gl.buffer.FloatBuffers
import gl.egl.GlConstants
import gl.util.GlUtil

class QuadShape : Shape2D() {
    companion object {
        @Deprecated("")
        val squareCoords = floatArrayOf(
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f
        )
    }

    /**
     * clear rewinds the buffer after put, so reads start at position 0.
     */
    private val buffer = FloatBuffers
        .allocate(squareCoords.size)
        .also { it.put(squareCoords) }
        .also { it.clear() }

    override fun getBuffer() = buffer

    fun draw() {
        GlUtil.log("glDrawArrays start")
        // Draws limit / coordsPerVertex vertices: 8 floats / 2 = 4.
        GLES20.glDrawArrays(
            GlConstants.drawMode, 0,
            buffer.limit() / coordsPerVertex
        )
        GlUtil.log("glDrawArrays end")

    }
}
