// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package style

/** Fill and stroke of a drawn shape; colours are ARGB ints. */
data class Brush(val fillColor: Int, val strokeColor: Int, val strokeWidth: Float)
