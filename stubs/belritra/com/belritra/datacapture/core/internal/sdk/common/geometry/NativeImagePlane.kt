// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.common.geometry

/** One plane of an image: its channel, strides and bytes. */
class NativeImagePlane(
    val channel: Channel,
    val subsamplingX: Int,
    val subsamplingY: Int,
    val rowStride: Int,
    val pixelStride: Int,
    val data: ByteArray,
) {
    enum class Channel { R, G, B, A, Y, U, V }
}
