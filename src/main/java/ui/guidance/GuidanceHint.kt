/*
 * Wraps a native guidance hint, reading its style and text through to the native object on every
 * access. Equality and hashing follow the wrapped native, so wrappers of equal natives count as
 * the same key in the guidance overlay map.
 */
package ui.guidance

import com.belritra.datacapture.core.internal.module.ui.NativeGuidanceHint
import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle

class GuidanceHint(val native: NativeGuidanceHint) {
    val hintStyle: NativeHintStyle
        get() = native.hintStyle
    val text: String
        get() = native.text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuidanceHint) return false
        return native == other.native
    }

    override fun hashCode(): Int = native.hashCode()
}
