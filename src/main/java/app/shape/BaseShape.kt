/*
 * Base for shapes that supply a vertex float buffer, plus vertexData from copyMatrix.
 */
package app.shape

import gl.egl.copyMatrix
import gl.util.GlUtil
import java.nio.FloatBuffer

abstract class BaseShape {
    abstract fun getBuffer(): FloatBuffer
    val vertexData = copyMatrix(GlUtil.matrix)
}
