// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.generic.viz

import com.microblink.blinkid.entities.recognizers.blinkid.generic.DateResult
import com.microblink.blinkid.entities.recognizers.blinkid.generic.StringResult

/** Fields read from the visual inspection zone of one side. */
class VizResult {
    /**
     * Every field starts null and nothing in this stub fills it, so isEmpty stays true until code
     * assigns one; the SDK's recognizer fills these from the scanned side.
     */
    var additionalAddressInformation: StringResult? = null
    var additionalNameInformation: StringResult? = null
    var address: StringResult? = null
    var bloodType: StringResult? = null
    var dateOfBirth: DateResult? = null
    var dateOfExpiry: DateResult? = null
    var dateOfIssue: DateResult? = null
    var documentAdditionalNumber: StringResult? = null
    var documentNumber: StringResult? = null
    var employer: StringResult? = null
    var fathersName: StringResult? = null
    var firstName: StringResult? = null
    var fullName: StringResult? = null
    var issuingAuthority: StringResult? = null
    var lastName: StringResult? = null
    var maritalStatus: StringResult? = null
    var mothersName: StringResult? = null
    var nationality: StringResult? = null
    var personalIdNumber: StringResult? = null
    var placeOfBirth: StringResult? = null
    var profession: StringResult? = null
    var race: StringResult? = null
    var religion: StringResult? = null
    var residentialStatus: StringResult? = null
    var sex: StringResult? = null
    var sponsor: StringResult? = null
    var vehicleOwner: StringResult? = null

    /** True when no field was read. */
    val isEmpty: Boolean
        get() = listOf(additionalAddressInformation, additionalNameInformation, address, bloodType, dateOfBirth, dateOfExpiry, dateOfIssue, documentAdditionalNumber, documentNumber, employer, fathersName, firstName, fullName, issuingAuthority, lastName, maritalStatus, mothersName, nationality, personalIdNumber, placeOfBirth, profession, race, religion, residentialStatus, sex, sponsor, vehicleOwner).all { it == null }
}
