/*
 * Base for shapes whose vertices each have two coordinates, x and y.
 */
package app.shape

abstract class Shape2D : BaseShape() {
    val coordsPerVertex = 2
}
