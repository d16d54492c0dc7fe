// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.module.source

/** Camera settings as the engine takes them. */
class NativeCameraSettings(val preferredResolution: Int, val zoomFactor: Float, val maxFrameRate: Float)
