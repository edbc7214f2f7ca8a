/*
 * A base that holds a draw mode, its shaders and a dirty flag.
 */
package shader

open class ShaderProgram(val mode: Int, vararg val shaders: Shader) {

    var dirty = false

    val linked = false
}
