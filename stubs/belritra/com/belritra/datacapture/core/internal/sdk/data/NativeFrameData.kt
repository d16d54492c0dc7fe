// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.data

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer

/** One camera frame held by the engine. */
class NativeFrameData(val imageBuffer: NativeImageBuffer)
