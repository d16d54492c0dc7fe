package app.idcapture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion
import com.belritra.datacapture.id.internal.module.data.NativeDocument
import com.belritra.datacapture.id.internal.module.data.NativeDriverLicense
import com.belritra.datacapture.id.internal.module.data.NativeHealthInsuranceCard
import com.belritra.datacapture.id.internal.module.data.NativeIdCaptureDocumentsSelection
import com.belritra.datacapture.id.internal.module.data.NativeIdCard
import com.belritra.datacapture.id.internal.module.data.NativePassport
import com.belritra.datacapture.id.internal.module.data.NativeRegionSpecific
import com.belritra.datacapture.id.internal.module.data.NativeResidencePermit
import com.belritra.datacapture.id.internal.module.data.NativeVisaIcao

/**
 * The spec's kind picks the native document, and region-specific specs also pass their subtype.
 * The region is not passed here because toNativeSelection keeps it as the map key.
 */
fun IdCaptureDocumentSpec.toNativeDocument(): NativeDocument {
    // This when has no else branch, so it must list every subtype of IdCaptureDocumentSpec, and a
    // new spec kind needs a branch here.
    return when (this) {
        is DriverLicenseDocument -> NativeDriverLicense.create().asDocument()
        is IdCardSelection -> NativeIdCard.create().asDocument()
        is RegionSpecificSelection -> NativeRegionSpecific.create(this.subtype).asDocument()
        is PassportSelection -> NativePassport.create().asDocument()
        is VisaIcaoSelection -> NativeVisaIcao.create().asDocument()
        is HealthInsuranceCardDocument -> NativeHealthInsuranceCard.create().asDocument()
        is ResidencePermitSelection -> NativeResidencePermit.create().asDocument()
    }
}

fun List<IdCaptureDocumentSpec>.toNativeSelection(): NativeIdCaptureDocumentsSelection {
    val dict = HashMap<IdCaptureRegion, HashSet<NativeDocument>>()
    forEach {
        // The first spec seen for a region creates its empty set, and later specs in that region
        // add to it. For example, a passport and an ID card in one region give one key holding two
        // documents.
        if (dict[it.region] == null) {
            dict[it.region] = HashSet()
        }
        dict[it.region]?.add(it.toNativeDocument())
    }
    return NativeIdCaptureDocumentsSelection.create(dict)
}

fun NativeIdCaptureDocumentsSelection.toDocumentList(): List<IdCaptureDocumentSpec> =
    selection.flatMap { mapEntry ->
        mapEntry.value.mapNotNull {
            // Types without a branch map to null, and mapNotNull drops them, so the result can be
            // shorter than the native selection.
            when (it.getType()) {
                IdCaptureDocumentType.ID_CARD -> IdCardSelection(mapEntry.key)
                IdCaptureDocumentType.DRIVER_LICENSE -> DriverLicenseDocument(mapEntry.key)
                IdCaptureDocumentType.PASSPORT -> PassportSelection(mapEntry.key)
                IdCaptureDocumentType.VISA_ICAO -> VisaIcaoSelection(mapEntry.key)
                // This spec is built from the subtype alone, without the map key that the other
                // branches use.
                IdCaptureDocumentType.REGION_SPECIFIC -> RegionSpecificSelection(it.asRegionSpecific().getSubtype())
                IdCaptureDocumentType.RESIDENCE_PERMIT -> ResidencePermitSelection(mapEntry.key)
                IdCaptureDocumentType.HEALTH_INSURANCE_CARD -> HealthInsuranceCardDocument(mapEntry.key)
                else -> null
            }
        }
    }
