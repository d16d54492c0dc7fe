// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.RegionSpecificSubtype

/** A document kind as the engine selects it; region-specific documents carry their subtype. */
open class NativeDocument internal constructor(
    private val type: IdCaptureDocumentType,
    private val subtype: RegionSpecificSubtype?,
) {
    fun getType(): IdCaptureDocumentType = type

    fun asDocument(): NativeDocument = this

    fun asRegionSpecific(): NativeRegionSpecific = NativeRegionSpecific(checkNotNull(subtype) { "$type is not region specific" })

    override fun equals(other: Any?): Boolean = other is NativeDocument && other.type == type && other.subtype == subtype

    override fun hashCode(): Int = type.hashCode() * 31 + (subtype?.hashCode() ?: 0)
}
