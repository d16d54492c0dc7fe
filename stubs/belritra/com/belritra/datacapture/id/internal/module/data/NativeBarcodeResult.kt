// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.*
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.module.common.date.NativeDate

/** Data read from the barcode of a document. */
class NativeBarcodeResult {
    var directCareFlagDescription: String? = null
    var relationshipDescription: String? = null
    var documentCopy: String? = null
    var restrictionsCode: String? = null
    var documentDiscriminatorNumber: String? = null
    var securityCode: String? = null
    var documentNumber: String? = null
    var serviceCode: String? = null
    var driverNamePrefix: String? = null
    var sex: String? = null
    var driverNameSuffix: String? = null
    var sponsorFlag: String? = null
    var driverRestrictionCodes: List<Int>? = null
    var sponsorName: String? = null
    var ediPersonIdentifier: String? = null
    var sponsorPersonDesignatorIdentifier: Int? = null
    var endorsementsCode: String? = null
    var statusCode: String? = null
    var exchangeFlagCode: String? = null
    var statusCodeDescription: String? = null
    var exchangeFlagDescription: String? = null
    var vehicleClass: String? = null
    var eyeColor: String? = null
    var vehicleRestrictions: List<NativeVehicleRestriction>? = null
    var familySequenceNumber: Int? = null
    var version: String? = null
    var firstName: String? = null
    var weightKg: Int? = null
    var firstNameTruncation: String? = null
    var weightLbs: Int? = null
    var firstNameWithoutMiddleName: String? = null
    var realId: Boolean? = null

    fun isRealId(): Boolean? = realId
    var formNumber: String? = null
    var fullName: String = ""
    var genevaConventionCategory: String? = null
    var hairColor: String? = null
    var heightCm: Int? = null
    var heightInch: Int? = null
    var identificationType: String? = null
    var iin: String? = null

    fun getIIN(): String? = iin
    var issuingJurisdiction: String? = null
    var issuingJurisdictionIso: String? = null
    var aamvaVersion: Int? = null
    var jpegData: String? = null
    var address: String? = null
    var jurisdictionVersion: Int? = null
    var aliasFamilyName: String? = null
    var lastName: String? = null
    var aliasGivenName: String? = null
    var lastNameTruncation: String? = null
    var aliasSuffixName: String? = null
    var licenseCountryOfIssue: String? = null
    var cardInstanceIdentifier: String? = null
    var mwrFlagDescription: String? = null
    var cardRevisionDate: NativeDate? = null
    var nationality: String? = null
    var categories: List<String>? = null
    var payGrade: String? = null
    var champusEffectiveDate: NativeDate? = null
    var payPlanCode: String? = null
    var champusExpiryDate: NativeDate? = null
    var payPlanGradeCode: String? = null
    var citizenshipStatus: String? = null
    var personDesignatorDocument: Int? = null
    var civilianHealthCareFlagCode: String? = null
    var personDesignatorTypeCode: String? = null
    var civilianHealthCareFlagDescription: String? = null
    var personMiddleInitial: String? = null
    var commissaryFlagCode: String? = null
    var personalIdNumber: String? = null
    var commissaryFlagDescription: String? = null
    var personalIdNumberType: String? = null
    var countryOfBirth: String? = null
    var personnelCategoryCode: String? = null
    var countryOfBirthIso: String? = null
    var personnelEntitlementConditionType: String? = null
    var dateOfBirth: NativeDate? = null
    var placeOfBirth: String? = null
    var dateOfExpiry: NativeDate? = null
    var professionalDrivingPermit: NativeProfessionalDrivingPermit? = null
    var dateOfIssue: NativeDate? = null
    var dictionary: HashMap<String, String>? = null
    var middleName: String? = null
    var race: String? = null
    var deersDependentSuffixCode: Int? = null
    var bloodType: String? = null
    var rank: String? = null
    var deersDependentSuffixDescription: String? = null
    var middleNameTruncation: String? = null
    var rawData: String? = null
    var branchOfService: String? = null
    var directCareFlagCode: String? = null
    var mwrFlagCode: String? = null
    var relationshipCode: String? = null
}
