// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package color

import com.belritra.datacapture.core.internal.sdk.ui.style.NativeColor

/** Converts the engine's colours to Android ARGB ints. */
object ColorConverter {
    fun toArgb(color: NativeColor): Int {
        fun channel(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
        return (channel(color.a) shl 24) or (channel(color.r) shl 16) or (channel(color.g) shl 8) or channel(color.b)
    }
}
