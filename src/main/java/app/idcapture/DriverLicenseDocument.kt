/*
 * Driver license kind for ID capture, tied to one issuing region.
 */
package app.idcapture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

data class DriverLicenseDocument(
    override val region: IdCaptureRegion
) : IdCaptureDocumentSpec {
    /**
     * Declared outside the constructor, so equals and hashCode compare region only.
     */
    private val documentType: IdCaptureDocumentType = IdCaptureDocumentType.DRIVER_LICENSE

    override fun toString(): String = "DriverLicense(region=$region)"
}
