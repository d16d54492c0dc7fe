// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.common.geometry

/** A point in image or view coordinates. */
data class Point(val x: Float, val y: Float)
