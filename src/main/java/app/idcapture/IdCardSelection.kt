/*
 * Document spec that selects identity cards issued in the given region.
 */
package app.idcapture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

data class IdCardSelection(
    override val region: IdCaptureRegion
) : IdCaptureDocumentSpec {
    /**
     * Declared in the body, so data-class equals and hashCode use region alone.
     */
    private val documentType: IdCaptureDocumentType = IdCaptureDocumentType.ID_CARD

    override fun toString(): String = "IdCard(region=$region)"
}
