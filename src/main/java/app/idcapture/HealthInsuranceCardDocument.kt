/*
 * Health insurance card kind for ID capture, tied to one issuing region.
 */
package app.idcapture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

data class HealthInsuranceCardDocument(
    override val region: IdCaptureRegion
) : IdCaptureDocumentSpec {
    /**
     * Declared outside the constructor, so equals and hashCode compare region only.
     */
    private val documentType: IdCaptureDocumentType = IdCaptureDocumentType.HEALTH_INSURANCE_CARD

    override fun toString(): String = "HealthInsuranceCard(region=$region)"
}
