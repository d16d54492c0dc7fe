// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.geometry

/** An axis-aligned rectangle: top-left corner, width and height. */
class Rectangle(val x: Float, val y: Float, val width: Float, val height: Float)
