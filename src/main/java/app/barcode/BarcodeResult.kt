/*
 * Wraps a NativeBarcodeResult and exposes each decoded field as a read-only property that is
 * worked out again on every access, so the wrapper keeps no state of its own beyond the native
 * object. Most properties pass the native value through unchanged. Lists and the map fall back to
 * empty collections when null, dates go through toDate only when present, and the vehicle
 * restrictions and driving permit are rebuilt through their factories. Instances come only from
 * the companion's wrap, because the constructor is private. equals and hashCode start from the
 * native object and then read nearly every exposed property, so each call walks the whole result.
 */
package app.barcode

import com.belritra.datacapture.id.internal.module.data.NativeBarcodeResult
import com.belritra.datacapture.id.internal.module.toDate

/**
 * nativeResult is private and never reassigned, so every property below reaches the decoded data
 * only through this one reference, at the moment of the read.
 */
class BarcodeResult private constructor(private val nativeResult: NativeBarcodeResult) {
  companion object {
    /**
     * Each call allocates a new wrapper. Wrapping the same native object twice gives two distinct
     * instances; equals on them skips the identity shortcut, passes the nativeResult check, and
     * goes on to compare every property.
     */
    fun wrap(nativeResult: NativeBarcodeResult) = BarcodeResult(nativeResult)
  }

  /**
   * These getters have no backing field, so each read returns whatever nativeResult reports at
   * that moment. Nullability is passed straight through: a missing native value surfaces as null
   * here, with no default substituted.
   */
  val directCareFlagDescription: String? get() = nativeResult.directCareFlagDescription
  val relationshipDescription: String? get() = nativeResult.relationshipDescription
  val documentCopy: String? get() = nativeResult.documentCopy
  val restrictionsCode: String? get() = nativeResult.restrictionsCode
  val documentDiscriminatorNumber: String? get() = nativeResult.documentDiscriminatorNumber
  val securityCode: String? get() = nativeResult.securityCode
  val documentNumber: String? get() = nativeResult.documentNumber
  val serviceCode: String? get() = nativeResult.serviceCode
  val driverNamePrefix: String? get() = nativeResult.driverNamePrefix
  val sex: String? get() = nativeResult.sex
  val driverNameSuffix: String? get() = nativeResult.driverNameSuffix
  val sponsorFlag: String? get() = nativeResult.sponsorFlag
  /**
   * A null native list becomes an empty list, so callers never see null for this property. As a
   * result, a native null and a native empty list read the same here and compare equal in equals.
   */
  val driverRestrictionCodes: List<Int> get() = nativeResult.driverRestrictionCodes ?: emptyList<Int>()
  val sponsorName: String? get() = nativeResult.sponsorName
  val ediPersonIdentifier: String? get() = nativeResult.ediPersonIdentifier
  /**
   * Numeric fields such as this one keep the native Int? type, so zero and null stay distinct:
   * zero is a real value, while null means the field was absent.
   */
  val sponsorPersonDesignatorIdentifier: Int? get() = nativeResult.sponsorPersonDesignatorIdentifier
  val endorsementsCode: String? get() = nativeResult.endorsementsCode
  val statusCode: String? get() = nativeResult.statusCode
  val exchangeFlagCode: String? get() = nativeResult.exchangeFlagCode
  val statusCodeDescription: String? get() = nativeResult.statusCodeDescription
  val exchangeFlagDescription: String? get() = nativeResult.exchangeFlagDescription
  val vehicleClass: String? get() = nativeResult.vehicleClass
  val eyeColor: String? get() = nativeResult.eyeColor
  /**
   * Each read builds a new list by passing every native element through
   * VehicleRestrictionFactory.create. A null native list yields an empty list.
   */
  val vehicleRestrictions get() = nativeResult.vehicleRestrictions?.map(VehicleRestriction.VehicleRestrictionFactory::create) ?: emptyList()
  val familySequenceNumber: Int? get() = nativeResult.familySequenceNumber
  val version: String? get() = nativeResult.version
  val firstName: String? get() = nativeResult.firstName
  val weightKg: Int? get() = nativeResult.weightKg
  val firstNameTruncation: String? get() = nativeResult.firstNameTruncation
  val weightLbs: Int? get() = nativeResult.weightLbs
  val firstNameWithoutMiddleName: String? get() = nativeResult.firstNameWithoutMiddleName
  /**
   * Calls the native isRealId() method on every read rather than reading a stored value. The
   * result is Boolean?, so null, false and true are three separate outcomes.
   */
  val isRealId: Boolean? get() = nativeResult.isRealId()
  val formNumber: String? get() = nativeResult.formNumber
  /**
   * Unlike the other name properties, this one is declared as a non-null String. The getter has no
   * null fallback and passes the native value through as is.
   */
  val fullName: String get() = nativeResult.fullName
  val genevaConventionCategory: String? get() = nativeResult.genevaConventionCategory
  val hairColor: String? get() = nativeResult.hairColor
  val heightCm: Int? get() = nativeResult.heightCm
  val heightInch: Int? get() = nativeResult.heightInch
  val identificationType: String? get() = nativeResult.identificationType
  /**
   * Read through the native getIIN() accessor. The property keeps the all-caps name, which is why
   * it is referenced as IIN in equals and hashCode.
   */
  val IIN: String? get() = nativeResult.getIIN()
  val issuingJurisdiction: String? get() = nativeResult.issuingJurisdiction
  val issuingJurisdictionIso: String? get() = nativeResult.issuingJurisdictionIso
  val aamvaVersion: Int? get() = nativeResult.aamvaVersion
  /**
   * Returned as the native String? with no decoding or conversion here, so any interpretation of
   * the image data is left to the caller.
   */
  val jpegData: String? get() = nativeResult.jpegData
  val address: String? get() = nativeResult.address
  val jurisdictionVersion: Int? get() = nativeResult.jurisdictionVersion
  val aliasFamilyName: String? get() = nativeResult.aliasFamilyName
  val lastName: String? get() = nativeResult.lastName
  val aliasGivenName: String? get() = nativeResult.aliasGivenName
  val lastNameTruncation: String? get() = nativeResult.lastNameTruncation
  val aliasSuffixName: String? get() = nativeResult.aliasSuffixName
  val licenseCountryOfIssue: String? get() = nativeResult.licenseCountryOfIssue

  /**
   * Comparison proceeds in three stages: reference identity, then exact runtime class, then
   * nativeResult equality. Only after all three pass does it read each property on both sides, and
   * it returns false at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // When other is null, other?.javaClass is null and so differs from javaClass, which makes a
    // null argument return false without reaching the cast.
    if (javaClass != other?.javaClass) return false
    // This cast cannot fail, because the class check above has already confirmed that other is a
    // BarcodeResult.
    val that = other as BarcodeResult
    // A differing native object ends the comparison here, before any getter is called, so unequal
    // results cost only the native equals.
    if (nativeResult != that.nativeResult) return false
    // Each comparison below calls the getter on both sides. Date properties go through toDate, and
    // vehicleRestrictions maps the whole list again, so equals costs one full read of both
    // results.
    if (aamvaVersion != that.aamvaVersion) return false
    if (aliasFamilyName != that.aliasFamilyName) return false
    if (aliasGivenName != that.aliasGivenName) return false
    if (aliasSuffixName != that.aliasSuffixName) return false
    if (bloodType != that.bloodType) return false
    if (branchOfService != that.branchOfService) return false
    if (cardInstanceIdentifier != that.cardInstanceIdentifier) return false
    // Dates compare by the equals of whatever toDate returns. Two missing dates are both null and
    // count as equal, while a missing date against a present one counts as different.
    if (cardRevisionDate != that.cardRevisionDate) return false
    if (categories != that.categories) return false
    if (champusEffectiveDate != that.champusEffectiveDate) return false
    if (champusExpiryDate != that.champusExpiryDate) return false
    if (citizenshipStatus != that.citizenshipStatus) return false
    if (civilianHealthCareFlagCode != that.civilianHealthCareFlagCode) return false
    if (civilianHealthCareFlagDescription != that.civilianHealthCareFlagDescription) return false
    if (commissaryFlagCode != that.commissaryFlagCode) return false
    if (commissaryFlagDescription != that.commissaryFlagDescription) return false
    if (countryOfBirth != that.countryOfBirth) return false
    if (countryOfBirthIso != that.countryOfBirthIso) return false
    if (deersDependentSuffixCode != that.deersDependentSuffixCode) return false
    if (deersDependentSuffixDescription != that.deersDependentSuffixDescription) return false
    if (directCareFlagCode != that.directCareFlagCode) return false
    if (directCareFlagDescription != that.directCareFlagDescription) return false
    if (documentCopy != that.documentCopy) return false
    if (documentDiscriminatorNumber != that.documentDiscriminatorNumber) return false
    if (driverNamePrefix != that.driverNamePrefix) return false
    if (driverNameSuffix != that.driverNameSuffix) return false
    // Lists compare element by element in order. For example, [1, 2] against [2, 1] is a mismatch,
    // and the empty-list fallback makes a native null match a native empty list.
    if (driverRestrictionCodes != that.driverRestrictionCodes) return false
    if (ediPersonIdentifier != that.ediPersonIdentifier) return false
    if (endorsementsCode != that.endorsementsCode) return false
    if (exchangeFlagCode != that.exchangeFlagCode) return false
    if (exchangeFlagDescription != that.exchangeFlagDescription) return false
    if (eyeColor != that.eyeColor) return false
    if (familySequenceNumber != that.familySequenceNumber) return false
    if (firstNameTruncation != that.firstNameTruncation) return false
    if (firstNameWithoutMiddleName != that.firstNameWithoutMiddleName) return false
    if (formNumber != that.formNumber) return false
    if (genevaConventionCategory != that.genevaConventionCategory) return false
    if (hairColor != that.hairColor) return false
    if (heightCm != that.heightCm) return false
    if (heightInch != that.heightInch) return false
    if (IIN != that.IIN) return false
    if (identificationType != that.identificationType) return false
    if (issuingJurisdiction != that.issuingJurisdiction) return false
    if (issuingJurisdictionIso != that.issuingJurisdictionIso) return false
    if (jpegData != that.jpegData) return false
    if (jurisdictionVersion != that.jurisdictionVersion) return false
    if (lastNameTruncation != that.lastNameTruncation) return false
    if (licenseCountryOfIssue != that.licenseCountryOfIssue) return false
    // The dictionary compares by map content, regardless of entry order. Both sides build a new
    // map for this comparison.
    if (dictionary != that.dictionary) return false
    if (middleName != that.middleName) return false
    if (middleNameTruncation != that.middleNameTruncation) return false
    if (firstName != that.firstName) return false
    if (lastName != that.lastName) return false
    if (fullName != that.fullName) return false
    if (sex != that.sex) return false
    if (dateOfBirth != that.dateOfBirth) return false
    if (nationality != that.nationality) return false
    if (address != that.address) return false
    if (documentNumber != that.documentNumber) return false
    if (dateOfExpiry != that.dateOfExpiry) return false
    if (dateOfIssue != that.dateOfIssue) return false
    if (weightKg != that.weightKg) return false
    if (weightLbs != that.weightLbs) return false
    // This is a Boolean? comparison, so null against false is a mismatch even though neither
    // result is true.
    if (isRealId != that.isRealId) return false
    if (mwrFlagCode != that.mwrFlagCode) return false
    if (mwrFlagDescription != that.mwrFlagDescription) return false
    if (payGrade != that.payGrade) return false
    if (payPlanCode != that.payPlanCode) return false
    if (payPlanGradeCode != that.payPlanGradeCode) return false
    if (personDesignatorDocument != that.personDesignatorDocument) return false
    if (personDesignatorTypeCode != that.personDesignatorTypeCode) return false
    if (personMiddleInitial != that.personMiddleInitial) return false
    if (personalIdNumber != that.personalIdNumber) return false
    if (personalIdNumberType != that.personalIdNumberType) return false
    if (personnelCategoryCode != that.personnelCategoryCode) return false
    if (personnelEntitlementConditionType != that.personnelEntitlementConditionType) return false
    if (placeOfBirth != that.placeOfBirth) return false
    if (professionalDrivingPermit != that.professionalDrivingPermit) return false
    if (race != that.race) return false
    if (rank != that.rank) return false
    if (rawData != that.rawData) return false
    if (relationshipCode != that.relationshipCode) return false
    if (relationshipDescription != that.relationshipDescription) return false
    if (restrictionsCode != that.restrictionsCode) return false
    if (securityCode != that.securityCode) return false
    if (serviceCode != that.serviceCode) return false
    if (sponsorFlag != that.sponsorFlag) return false
    if (sponsorName != that.sponsorName) return false
    if (sponsorPersonDesignatorIdentifier != that.sponsorPersonDesignatorIdentifier) return false
    if (statusCode != that.statusCode) return false
    if (statusCodeDescription != that.statusCodeDescription) return false
    if (vehicleClass != that.vehicleClass) return false
    // Both sides rebuild their restriction lists through the factory, and the lists are then
    // compared element by element using each element's own equals.
    if (vehicleRestrictions != that.vehicleRestrictions) return false
    if (version != that.version) return false
    // Reached only when the native objects and every listed property matched.
    return true
  }

  /**
   * Starts from the nativeResult hash and folds in each property with the usual multiply-by-31
   * step. The order of the lines therefore changes the value, and reordering them changes every
   * hash this method produces.
   */
  override fun hashCode(): Int {
    // Seed value. With a nativeResult hash of 1 and aamvaVersion equal to 10, the next line yields
    // 31 * 1 + 10 = 41.
    var hash = nativeResult.hashCode()
    // For a nullable property, hashCode() resolves to Kotlin's Any?.hashCode extension, which
    // gives 0 for null. A missing aamvaVersion therefore contributes only the multiplication, for
    // example 31 * 1 + 0 = 31. Int arithmetic wraps around silently on overflow.
    hash = 31 * hash + aamvaVersion.hashCode()
    hash = 31 * hash + aliasFamilyName.hashCode()
    hash = 31 * hash + aliasGivenName.hashCode()
    hash = 31 * hash + aliasSuffixName.hashCode()
    hash = 31 * hash + bloodType.hashCode()
    hash = 31 * hash + branchOfService.hashCode()
    hash = 31 * hash + cardInstanceIdentifier.hashCode()
    hash = 31 * hash + cardRevisionDate.hashCode()
    hash = 31 * hash + categories.hashCode()
    hash = 31 * hash + champusEffectiveDate.hashCode()
    hash = 31 * hash + champusExpiryDate.hashCode()
    hash = 31 * hash + citizenshipStatus.hashCode()
    hash = 31 * hash + civilianHealthCareFlagCode.hashCode()
    hash = 31 * hash + civilianHealthCareFlagDescription.hashCode()
    hash = 31 * hash + commissaryFlagCode.hashCode()
    hash = 31 * hash + commissaryFlagDescription.hashCode()
    hash = 31 * hash + countryOfBirth.hashCode()
    hash = 31 * hash + countryOfBirthIso.hashCode()
    hash = 31 * hash + deersDependentSuffixCode.hashCode()
    hash = 31 * hash + deersDependentSuffixDescription.hashCode()
    hash = 31 * hash + directCareFlagCode.hashCode()
    hash = 31 * hash + directCareFlagDescription.hashCode()
    hash = 31 * hash + documentCopy.hashCode()
    hash = 31 * hash + documentDiscriminatorNumber.hashCode()
    hash = 31 * hash + driverNamePrefix.hashCode()
    hash = 31 * hash + driverNameSuffix.hashCode()
    // The list hash depends on element order, consistent with the order-sensitive list comparison
    // in equals.
    hash = 31 * hash + driverRestrictionCodes.hashCode()
    hash = 31 * hash + ediPersonIdentifier.hashCode()
    hash = 31 * hash + endorsementsCode.hashCode()
    hash = 31 * hash + exchangeFlagCode.hashCode()
    hash = 31 * hash + exchangeFlagDescription.hashCode()
    hash = 31 * hash + eyeColor.hashCode()
    hash = 31 * hash + familySequenceNumber.hashCode()
    hash = 31 * hash + firstNameTruncation.hashCode()
    hash = 31 * hash + firstNameWithoutMiddleName.hashCode()
    hash = 31 * hash + formNumber.hashCode()
    hash = 31 * hash + genevaConventionCategory.hashCode()
    hash = 31 * hash + hairColor.hashCode()
    hash = 31 * hash + heightCm.hashCode()
    hash = 31 * hash + heightInch.hashCode()
    hash = 31 * hash + IIN.hashCode()
    hash = 31 * hash + identificationType.hashCode()
    hash = 31 * hash + issuingJurisdiction.hashCode()
    hash = 31 * hash + issuingJurisdictionIso.hashCode()
    hash = 31 * hash + jpegData.hashCode()
    hash = 31 * hash + jurisdictionVersion.hashCode()
    hash = 31 * hash + lastNameTruncation.hashCode()
    hash = 31 * hash + licenseCountryOfIssue.hashCode()
    hash = 31 * hash + middleName.hashCode()
    hash = 31 * hash + middleNameTruncation.hashCode()
    hash = 31 * hash + mwrFlagCode.hashCode()
    hash = 31 * hash + mwrFlagDescription.hashCode()
    hash = 31 * hash + payGrade.hashCode()
    hash = 31 * hash + payPlanCode.hashCode()
    hash = 31 * hash + payPlanGradeCode.hashCode()
    hash = 31 * hash + personDesignatorDocument.hashCode()
    hash = 31 * hash + personDesignatorTypeCode.hashCode()
    hash = 31 * hash + personMiddleInitial.hashCode()
    hash = 31 * hash + personalIdNumber.hashCode()
    hash = 31 * hash + personalIdNumberType.hashCode()
    hash = 31 * hash + personnelCategoryCode.hashCode()
    hash = 31 * hash + personnelEntitlementConditionType.hashCode()
    hash = 31 * hash + placeOfBirth.hashCode()
    hash = 31 * hash + professionalDrivingPermit.hashCode()
    hash = 31 * hash + race.hashCode()
    hash = 31 * hash + rank.hashCode()
    hash = 31 * hash + rawData.hashCode()
    hash = 31 * hash + relationshipCode.hashCode()
    hash = 31 * hash + relationshipDescription.hashCode()
    hash = 31 * hash + restrictionsCode.hashCode()
    hash = 31 * hash + securityCode.hashCode()
    hash = 31 * hash + serviceCode.hashCode()
    hash = 31 * hash + sponsorFlag.hashCode()
    hash = 31 * hash + sponsorName.hashCode()
    hash = 31 * hash + sponsorPersonDesignatorIdentifier.hashCode()
    hash = 31 * hash + statusCode.hashCode()
    hash = 31 * hash + statusCodeDescription.hashCode()
    hash = 31 * hash + vehicleClass.hashCode()
    // Rebuilds the restriction list through the factory just to hash it, so this term costs one
    // full mapping pass.
    hash = 31 * hash + vehicleRestrictions.hashCode()
    hash = 31 * hash + version.hashCode()
    hash = 31 * hash + weightKg.hashCode()
    hash = 31 * hash + weightLbs.hashCode()
    hash = 31 * hash + isRealId.hashCode()
    hash = 31 * hash + firstName.hashCode()
    hash = 31 * hash + lastName.hashCode()
    hash = 31 * hash + fullName.hashCode()
    hash = 31 * hash + sex.hashCode()
    // A null date contributes 0. A present date contributes the hash of the object that toDate
    // produced for this read.
    hash = 31 * hash + dateOfBirth.hashCode()
    hash = 31 * hash + nationality.hashCode()
    hash = 31 * hash + address.hashCode()
    hash = 31 * hash + documentNumber.hashCode()
    hash = 31 * hash + dateOfExpiry.hashCode()
    hash = 31 * hash + dateOfIssue.hashCode()
    // A map's hash is the sum of its entry hashes, so it does not depend on iteration order,
    // matching the content comparison in equals.
    hash = 31 * hash + dictionary.hashCode()
    return hash
  }

  /**
   * The properties from here on follow the same read-through pattern as those above the equals
   * method.
   */
  val cardInstanceIdentifier: String? get() = nativeResult.cardInstanceIdentifier
  val mwrFlagDescription: String? get() = nativeResult.mwrFlagDescription
  /**
   * toDate runs only when the native date is non-null, so a missing date stays null rather than
   * being converted. This rule also covers the date properties below.
   */
  val cardRevisionDate get() = nativeResult.cardRevisionDate?.let { it.toDate() }
  val nationality: String? get() = nativeResult.nationality
  /**
   * As with driverRestrictionCodes, a null native list becomes an empty list, so null and empty
   * cannot be told apart through this property.
   */
  val categories: List<String> get() = nativeResult.categories ?: emptyList<String>()
  val payGrade: String? get() = nativeResult.payGrade
  /**
   * The type is inferred from toDate and made nullable by the safe call, so the property is null
   * exactly when the native date is null.
   */
  val champusEffectiveDate get() = nativeResult.champusEffectiveDate?.let { it.toDate() }
  val payPlanCode: String? get() = nativeResult.payPlanCode
  val champusExpiryDate get() = nativeResult.champusExpiryDate?.let { it.toDate() }
  val payPlanGradeCode: String? get() = nativeResult.payPlanGradeCode
  val citizenshipStatus: String? get() = nativeResult.citizenshipStatus
  val personDesignatorDocument: Int? get() = nativeResult.personDesignatorDocument
  val civilianHealthCareFlagCode: String? get() = nativeResult.civilianHealthCareFlagCode
  val personDesignatorTypeCode: String? get() = nativeResult.personDesignatorTypeCode
  val civilianHealthCareFlagDescription: String? get() = nativeResult.civilianHealthCareFlagDescription
  val personMiddleInitial: String? get() = nativeResult.personMiddleInitial
  val commissaryFlagCode: String? get() = nativeResult.commissaryFlagCode
  val personalIdNumber: String? get() = nativeResult.personalIdNumber
  val commissaryFlagDescription: String? get() = nativeResult.commissaryFlagDescription
  val personalIdNumberType: String? get() = nativeResult.personalIdNumberType
  val countryOfBirth: String? get() = nativeResult.countryOfBirth
  val personnelCategoryCode: String? get() = nativeResult.personnelCategoryCode
  val countryOfBirthIso: String? get() = nativeResult.countryOfBirthIso
  val personnelEntitlementConditionType: String? get() = nativeResult.personnelEntitlementConditionType
  /**
   * A new date object is produced on every read, so callers should compare dates with equals
   * rather than by reference.
   */
  val dateOfBirth get() = nativeResult.dateOfBirth?.let { it.toDate() }
  val placeOfBirth: String? get() = nativeResult.placeOfBirth
  val dateOfExpiry get() = nativeResult.dateOfExpiry?.let { it.toDate() }
  /**
   * Wrapped through ProfessionalDrivingPermitFactory.create on every read, and only when the native
   * value is non-null.
   */
  val professionalDrivingPermit get() = nativeResult.professionalDrivingPermit?.let(ProfessionalDrivingPermit.ProfessionalDrivingPermitFactory::create)
  val dateOfIssue get() = nativeResult.dateOfIssue?.let { it.toDate() }
  /**
   * toMap builds a new map from the native dictionary on every read, and a null native dictionary
   * becomes an empty map. Like categories, this means an absent dictionary and an empty one look
   * the same.
   */
  val dictionary: Map<String, String> get() = nativeResult.dictionary?.toMap() ?: emptyMap<String, String>()
  val middleName: String? get() = nativeResult.middleName
  val race: String? get() = nativeResult.race
  val deersDependentSuffixCode: Int? get() = nativeResult.deersDependentSuffixCode
  val bloodType: String? get() = nativeResult.bloodType
  val rank: String? get() = nativeResult.rank
  val deersDependentSuffixDescription: String? get() = nativeResult.deersDependentSuffixDescription
  val middleNameTruncation: String? get() = nativeResult.middleNameTruncation
  /**
   * Passed through as the native String?. It is part of equals and hashCode, so two results that
   * differ only in raw data are unequal.
   */
  val rawData: String? get() = nativeResult.rawData
  val branchOfService: String? get() = nativeResult.branchOfService
  val directCareFlagCode: String? get() = nativeResult.directCareFlagCode
  val mwrFlagCode: String? get() = nativeResult.mwrFlagCode
  val relationshipCode: String? get() = nativeResult.relationshipCode
}
