package com.ixlelia.lhgroupapp.belritra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config2.ConfigSnapshot
import app.idcapture.DriverLicenseDocument
import app.idcapture.HealthInsuranceCardDocument
import app.idcapture.IdCaptureDocumentSpec
import app.idcapture.IdCaptureSettings
import app.idcapture.IdCardSelection
import app.idcapture.NativeIdCaptureMode
import app.idcapture.PassportSelection
import app.idcapture.ResidencePermitSelection
import app.idcapture.VisaIcaoSelection
import capture.DataCaptureContext
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.id.data.IdCaptureRegion
import com.belritra.datacapture.id.data.IdImageType
import java.util.Locale

/**
 * Holds the capture context, camera and ID-capture mode of [IdCaptureActivity] across
 * configuration changes. The accepted documents are the kinds named in [allowedDocuments]
 * (PASSPORT, ID_CARD, VISA_ICAO, RESIDENCE_PERMIT, DRIVER_LICENSE, HEALTH_INSURANCE_CARD, any
 * region); names it does not know are skipped, and an empty list accepts passports, ID cards,
 * visas and residence permits. Expired documents are rejected.
 */
class IdCaptureViewModel(
    allowedDocuments: Array<String>,
    private val generalConfig: ConfigSnapshot,
) : ViewModel() {

    val dataCaptureContext: DataCaptureContext = DataCaptureContext.forLicenseKey(LICENSE_KEY)

    val camera: Camera? = Camera.getDefaultCamera()?.also { it.context = dataCaptureContext }

    val idCapture: NativeIdCaptureMode? =
        NativeIdCaptureMode.forDataCaptureContext(dataCaptureContext, settingsFor(allowedDocuments))

    private fun settingsFor(allowedDocuments: Array<String>): IdCaptureSettings = IdCaptureSettings().apply {
        acceptedDocuments = allowedDocuments.mapNotNull(::documentSpec).ifEmpty { DEFAULT_DOCUMENTS }
        nativeSettings.rejectExpiredIds = true
        nativeSettings.setShouldPassImageTypeToResult(IdImageType.FACE, false)
        nativeSettings.licenseKey = LICENSE_KEY
    }

    private fun documentSpec(name: String): IdCaptureDocumentSpec? = when (name.trim().uppercase(Locale.ROOT)) {
        "PASSPORT" -> PassportSelection(IdCaptureRegion.ANY)
        "ID_CARD", "IDCARD", "ID" -> IdCardSelection(IdCaptureRegion.ANY)
        "VISA_ICAO", "VISA" -> VisaIcaoSelection(IdCaptureRegion.ANY)
        "RESIDENCE_PERMIT" -> ResidencePermitSelection(IdCaptureRegion.ANY)
        "DRIVER_LICENSE" -> DriverLicenseDocument(IdCaptureRegion.ANY)
        "HEALTH_INSURANCE_CARD" -> HealthInsuranceCardDocument(IdCaptureRegion.ANY)
        else -> null
    }

    class IdCaptureViewModelFactory(
        private val allowedDocuments: Array<String>,
        private val generalConfig: ConfigSnapshot,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            IdCaptureViewModel(allowedDocuments, generalConfig) as T
    }

    private companion object {
        /** The capture SDK's licence key for this app; the stand-in SDK accepts any non-empty key. */
        const val LICENSE_KEY = "id-capture"

        val DEFAULT_DOCUMENTS: List<IdCaptureDocumentSpec> = listOf(
            PassportSelection(IdCaptureRegion.ANY),
            IdCardSelection(IdCaptureRegion.ANY),
            VisaIcaoSelection(IdCaptureRegion.ANY),
            ResidencePermitSelection(IdCaptureRegion.ANY),
        )
    }
}
