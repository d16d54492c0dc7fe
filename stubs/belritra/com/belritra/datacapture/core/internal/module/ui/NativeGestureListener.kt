// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.module.ui

/** The engine's side of a gesture listener on the capture view. */
interface NativeGestureListener {
    fun onTap(x: Float, y: Float)
    fun onSwipeUp()
}
