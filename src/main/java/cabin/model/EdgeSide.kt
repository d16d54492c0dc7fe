/*
 * Names the two sides of an edge: start and end.
 */
package cabin.model

enum class EdgeSide {
    START, END
}
