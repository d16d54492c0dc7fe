package com.ixlelia.lhgroupapp.belritra

import app.barcode.CapturedId
import app.barcode.DateResult2
import app.idcapture.DriverLicenseDocument
import app.idcapture.HealthInsuranceCardDocument
import app.idcapture.IdCardSelection
import app.idcapture.IdCaptureDocumentSpec
import app.idcapture.PassportSelection
import app.idcapture.RegionSpecificSelection
import app.idcapture.ResidencePermitSelection
import app.idcapture.VisaIcaoSelection
import java.util.Locale
import java.util.UUID

/**
 * Turns a captured ID into the document handed back to the check-in page. Each mapped document
 * gets a new random id, which the page uses to refer to it. Dates are written as yyyy-MM-dd; an
 * unknown day or month is written as 00.
 */
class ScannedDocumentMapper {

    fun toScannedDocument(capturedId: CapturedId): ScannedDocument = ScannedDocument(
        type = capturedId.document?.let(::documentType),
        id = UUID.randomUUID().toString(),
        firstName = capturedId.firstName,
        lastName = capturedId.lastName,
        gender = capturedId.sex,
        issuingCountry = capturedId.issuingCountryIso,
        dateOfBirth = capturedId.dateOfBirth?.let(::format),
        documentNumber = capturedId.documentNumber,
        dateOfExpiry = capturedId.dateOfExpiry?.let(::format),
        validForCountry = null,
    )

    /** The document kind by its type name, as the accepted-documents list names it. */
    private fun documentType(document: IdCaptureDocumentSpec): String = when (document) {
        is PassportSelection -> "PASSPORT"
        is IdCardSelection -> "ID_CARD"
        is VisaIcaoSelection -> "VISA_ICAO"
        is ResidencePermitSelection -> "RESIDENCE_PERMIT"
        is DriverLicenseDocument -> "DRIVER_LICENSE"
        is HealthInsuranceCardDocument -> "HEALTH_INSURANCE_CARD"
        is RegionSpecificSelection -> "REGION_SPECIFIC"
    }

    private fun format(date: DateResult2): String =
        String.format(Locale.ROOT, "%04d-%02d-%02d", date.year, date.month ?: 0, date.day ?: 0)
}
