/*
 * Document spec that selects one region-specific document subtype, with its region fixed rather
 * than passed in.
 */
package app.idcapture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion
import com.belritra.datacapture.id.data.RegionSpecificSubtype

data class RegionSpecificSelection(val subtype: RegionSpecificSubtype) : IdCaptureDocumentSpec {
    private val documentType: IdCaptureDocumentType = IdCaptureDocumentType.REGION_SPECIFIC
    /**
     * Always ANY, and declared in the body, so equality and hashing depend only on subtype.
     */
    override val region: IdCaptureRegion = IdCaptureRegion.ANY

    override fun toString(): String = "RegionSpecific(subtype=$subtype)"
}
