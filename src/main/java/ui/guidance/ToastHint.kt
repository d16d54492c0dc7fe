/*
 * Wraps a native toast hint, reading its style and text through to the native on each access.
 * Equals and hashCode delegate to the native, so a ToastHint works as a key in the toast overlay
 * map.
 */
package ui.guidance

import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle
import com.belritra.datacapture.core.internal.module.ui.NativeToastHint

class ToastHint(val native: NativeToastHint) {
    val hintStyle: NativeHintStyle
        get() = native.hintStyle
    val text: String
        get() = native.text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToastHint) return false
        return native == other.native
    }

    override fun hashCode(): Int = native.hashCode()
}
