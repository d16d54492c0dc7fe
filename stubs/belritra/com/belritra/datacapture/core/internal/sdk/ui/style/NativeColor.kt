// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.ui.style

/** A colour of the engine, with float channels from 0 to 1. */
class NativeColor(val r: Float, val g: Float, val b: Float, val a: Float)
