// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.geometry

/** A point in image coordinates. */
class Point(val x: Float, val y: Float)
