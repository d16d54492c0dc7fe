// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.RegionSpecificSubtype

/** A region-specific document kind with its subtype. */
class NativeRegionSpecific internal constructor(private val subtype: RegionSpecificSubtype) :
    NativeDocument(IdCaptureDocumentType.REGION_SPECIFIC, subtype) {

    fun getSubtype(): RegionSpecificSubtype = subtype

    companion object {
        @JvmStatic
        fun create(subtype: RegionSpecificSubtype): NativeRegionSpecific = NativeRegionSpecific(subtype)
    }
}
