// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.core.common.geometry.Quadrilateral

/** A document that was located in the frame but not read. */
class NativeLocalizedOnlyId private constructor(val type: NativeLocalizedIdType) {
    private var quad: Quadrilateral? = null

    val location: Quadrilateral? get() = quad

    fun setLocation(value: Quadrilateral) {
        quad = value
    }

    companion object {
        @JvmStatic
        fun create(type: NativeLocalizedIdType): NativeLocalizedOnlyId = NativeLocalizedOnlyId(type)
    }
}
