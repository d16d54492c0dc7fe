// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.data

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

/** A camera frame as handed to the app. */
interface FrameData {
    fun nativeFrameData(): NativeFrameData
}
