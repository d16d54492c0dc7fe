// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package frame

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImagePlane

/** Tells the pixel layout of a frame from its planes. */
object FrameFormatter {
    fun formatOf(imageBuffer: NativeImageBuffer): FrameFormat =
        if (imageBuffer.planes.any { it.channel == NativeImagePlane.Channel.Y }) FrameFormat.YUV else FrameFormat.ARGB
}
