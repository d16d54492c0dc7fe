// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.*
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.module.common.date.NativeDate

/** Data read from the machine-readable zone. */
class NativeMrzResult {
    var documentCode: String = ""
    var namesAreTruncated: Boolean = false
    var optional: String? = null
    var optional1: String? = null
    var capturedMrz: String = ""
    var passportIssuerIso: String? = null
    var passportNumber: String? = null
    var passportDateOfExpiry: NativeDate? = null
    var personalIdNumber: String? = null
    var renewalTimes: Int? = null
    var fullNameSimplifiedChinese: String? = null
    var omittedCharacterCountInGbkName: Int? = null
    var omittedNameCount: Int? = null
    var issuingAuthorityCode: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var fullName: String = ""
    var sex: String? = null
    var dateOfBirth: NativeDate? = null
    var nationality: String? = null
    var address: String? = null
    var documentNumber: String? = null
    var dateOfExpiry: NativeDate? = null
    var dateOfIssue: NativeDate? = null
}
