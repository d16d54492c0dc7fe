// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.ui.style

/** The engine's brush: fill and stroke colour and stroke width. */
class NativeBrush(val fillColor: NativeColor, val strokeColor: NativeColor, val strokeWidth: Float)
