/*
 * Returns an independent copy, so writes to either array leave the other unchanged.
 */
package gl.egl

internal fun copyMatrix(matrix: FloatArray): FloatArray {
    return matrix.clone()
}
