/*
 * Resolves an attribute or uniform location in a program at construction, passes it to
 * GlUtil.checkLocation and keeps an unsigned copy as well.
 */
package shader

import android.opengl.GLES20
import gl.util.GlUtil

class ShaderLocation(program: Int, kind: Int, name: String) {
    val location: Int
    val unsignedLocation: UInt
    init {
        // kind 1 looks up an attribute, kind 2 a uniform
        location = when (kind) {
            // Kind 0, and any value other than 1 or 2, throws instead of yielding a location.
            0 -> throw NullPointerException()
            1 -> GLES20.glGetAttribLocation(program.toUInt().toInt(), name)
            2 -> GLES20.glGetUniformLocation(program.toUInt().toInt(), name)
            else -> throw NoWhenBranchMatchedException()
        }
        GlUtil.checkLocation(location, name)
        // If checkLocation lets a missing name's -1 through, this becomes 4294967295.
        unsignedLocation = location.toUInt()
    }
}
