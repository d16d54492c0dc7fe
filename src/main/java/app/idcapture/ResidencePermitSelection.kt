/*
 * Document spec that selects residence permits issued in the given region.
 */
package app.idcapture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

data class ResidencePermitSelection(
    override val region: IdCaptureRegion
) : IdCaptureDocumentSpec {
    /**
     * Declared in the body, so data-class equals and hashCode compare region alone.
     */
    private val documentType: IdCaptureDocumentType = IdCaptureDocumentType.RESIDENCE_PERMIT

    override fun toString(): String = "ResidencePermit(region=$region)"
}
