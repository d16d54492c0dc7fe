// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.common.geometry

/** A camera image: its size and planes. */
class NativeImageBuffer(
    val width: Int,
    val height: Int,
    val planes: ArrayList<NativeImagePlane>,
) {
    /** The pixels as ARGB_8888 bytes (R, G, B, A per pixel, as Bitmap.copyPixelsFromBuffer reads them). */
    fun toBitmap(): ByteArray {
        val out = ByteArray(width * height * 4)
        fun plane(c: NativeImagePlane.Channel) = planes.firstOrNull { it.channel == c }
        val r = plane(NativeImagePlane.Channel.R)
        val g = plane(NativeImagePlane.Channel.G)
        val b = plane(NativeImagePlane.Channel.B)
        val a = plane(NativeImagePlane.Channel.A)
        val y = plane(NativeImagePlane.Channel.Y)
        for (row in 0 until height) {
            for (col in 0 until width) {
                fun at(p: NativeImagePlane?, default: Int): Int {
                    if (p == null) return default
                    val i = (row / p.subsamplingY) * p.rowStride + (col / p.subsamplingX) * p.pixelStride
                    return if (i < p.data.size) p.data[i].toInt() and 0xff else default
                }
                val gray = at(y, 0)
                val o = (row * width + col) * 4
                out[o] = at(r, gray).toByte()
                out[o + 1] = at(g, gray).toByte()
                out[o + 2] = at(b, gray).toByte()
                out[o + 3] = at(a, 255).toByte()
            }
        }
        return out
    }
}
