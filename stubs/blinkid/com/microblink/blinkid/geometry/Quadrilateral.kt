// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.geometry

/** Four corners of a detected object; all corners at the origin means nothing was detected. */
class Quadrilateral(val upperLeft: Point, val upperRight: Point, val lowerRight: Point, val lowerLeft: Point) {
    val isEmpty: Boolean
        get() = listOf(upperLeft, upperRight, lowerRight, lowerLeft).all { it.x == 0f && it.y == 0f }
}
