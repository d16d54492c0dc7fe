// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.*
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.module.common.date.NativeDate

/** Data read from the visual inspection zone. */
class NativeVizResult {
    var additionalAddressInformation: String? = null
    var additionalNameInformation: String? = null
    var address: String? = null
    var bloodType: String? = null
    var dateOfBirth: NativeDate? = null
    var dateOfExpiry: NativeDate? = null
    var dateOfIssue: NativeDate? = null
    var documentAdditionalNumber: String? = null
    var documentNumber: String? = null
    var drivingLicenseDetails: NativeDrivingLicenseDetails? = null
    var employer: String? = null
    var fathersName: String? = null
    var firstName: String? = null
    var fullName: String = ""
    var issuingAuthority: String? = null
    var issuingJurisdiction: String? = null
    var issuingJurisdictionIso: String? = null
    var lastName: String? = null
    var maritalStatus: String? = null
    var mothersName: String? = null
    var nationality: String? = null
    var passportNumber: String? = null
    var personalIdNumber: String? = null
    var placeOfBirth: String? = null
    var profession: String? = null
    var race: String? = null
    var religion: String? = null
    var residentialStatus: String? = null
    var secondaryLastName: String? = null
    var sex: String? = null
    var sponsor: String? = null
    var vehicleOwner: String? = null
    var visaNumber: String? = null
    var documentType: IdCaptureDocumentType? = null
    var documentSubtype: RegionSpecificSubtype? = null
    var issuingCountryIso: String? = null
    var usRealIdStatus: UsRealIdStatus? = null
    var isBackSideCaptureSupported: Boolean = false
    var capturedSides: CapturedSides = CapturedSides.FRONT_ONLY
    private val fieldLocations = HashMap<String, Pair<Quadrilateral, IdSide>>()

    /** Where, and on which side, the field named [key] was read. */
    fun setFieldLocation(key: String, location: Quadrilateral, side: IdSide) {
        fieldLocations[key] = location to side
    }

    fun getFieldLocation(key: String): Quadrilateral? = fieldLocations[key]?.first

    fun getFieldSide(key: String): IdSide? = fieldLocations[key]?.second

    companion object {
        @JvmStatic
        fun create(): NativeVizResult = NativeVizResult()
    }
}
