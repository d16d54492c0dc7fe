// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.ui.overlay

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode

/** The engine's side of an overlay drawn over the camera preview for one mode. */
open class NativeDataCaptureOverlay(val mode: NativeDataCaptureMode)
