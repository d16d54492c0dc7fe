// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package imaging

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImagePlane

/** Packs a YUV frame into NV21 bytes (Y plane, then interleaved V and U at half resolution). */
object ImageConverter {
    fun toImageData(imageBuffer: NativeImageBuffer): ByteArray {
        val w = imageBuffer.width
        val h = imageBuffer.height
        val out = ByteArray(w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2))
        fun plane(c: NativeImagePlane.Channel) = imageBuffer.planes.firstOrNull { it.channel == c }
        fun at(p: NativeImagePlane?, row: Int, col: Int, default: Byte): Byte {
            if (p == null) return default
            val i = (row / p.subsamplingY) * p.rowStride + (col / p.subsamplingX) * p.pixelStride
            return if (i < p.data.size) p.data[i] else default
        }
        val y = plane(NativeImagePlane.Channel.Y)
        val u = plane(NativeImagePlane.Channel.U)
        val v = plane(NativeImagePlane.Channel.V)
        var o = 0
        for (row in 0 until h) for (col in 0 until w) out[o++] = at(y, row, col, 0)
        for (row in 0 until h step 2) for (col in 0 until w step 2) {
            out[o++] = at(v, row, col, 128.toByte())
            out[o++] = at(u, row, col, 128.toByte())
        }
        return out
    }
}
