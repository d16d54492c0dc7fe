// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.module.ui

/** Forwards the gestures of the capture view to the engine's listener. */
class GestureListenerAdapter(private val listener: NativeGestureListener) {
    fun onTap(x: Float, y: Float) = listener.onTap(x, y)
    fun onSwipeUp() = listener.onSwipeUp()
}
