/*
 * Document spec that selects VisaIcao documents issued in the given region.
 */
package app.idcapture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

data class VisaIcaoSelection(
    override val region: IdCaptureRegion
) : IdCaptureDocumentSpec {
    /**
     * Declared in the body, so data-class equals and hashCode use region alone.
     */
    private val documentType: IdCaptureDocumentType = IdCaptureDocumentType.VISA_ICAO

    override fun toString(): String = "VisaIcao(region=$region)"
}
