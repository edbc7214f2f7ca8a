/*
 * Sets up a sprite's shader lookups on construction. It always resolves the position and MVP
 * locations, and resolves the attribute and uniform locations only when their names are non-null.
 * It also starts with a copy of the identity matrix, an eight-float vertex buffer, empty bounds
 * and a texture id of -1.
 */
package shader

import android.graphics.RectF
import app.shape.Shape2D
import gl.buffer.FloatBuffers
import gl.egl.copyMatrix
import gl.util.GlUtil

class TexturedSprite @JvmOverloads constructor(
    mode: Int,
    vertexPositionName: String,
    vertexMvpMatrixName: String,
    attribName: String? = null,
    uniformName: String? = null
) : ShaderProgram(mode) {
    var texture: Shape2D? = null
    var matrix = copyMatrix(GlUtil.identityMatrix)
    /**
     * Properties initialize in declaration order, so this uniform lookup runs first, and a throw
     * from any lookup aborts construction.
     */
    val uniformLocation: ShaderLocation? = if (null == uniformName) null else ShaderLocation(mode, 2, uniformName)
    var vertexBuffer = FloatBuffers.create(8)
    val attribLocation: ShaderLocation? = if (null == attribName) null else ShaderLocation(mode, 1, attribName)
    val positionLocation: ShaderLocation = ShaderLocation(mode, 1, vertexPositionName)
    val mvpLocation: ShaderLocation = ShaderLocation(mode, 2, vertexMvpMatrixName)
    val bounds = RectF()
    var textureId = -1
}
