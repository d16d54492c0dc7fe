/*
 * Document spec that selects passports issued in the given region.
 */
package app.idcapture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

data class PassportSelection(
    override val region: IdCaptureRegion
) : IdCaptureDocumentSpec {
    /**
     * Declared in the body, so data-class equals and hashCode use region alone.
     */
    private val documentType: IdCaptureDocumentType = IdCaptureDocumentType.PASSPORT

    override fun toString(): String = "Passport(region=$region)"
}
