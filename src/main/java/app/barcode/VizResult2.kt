/*
 * Exposes a captured document's visual-zone fields by wrapping a NativeVizResult, whose values
 * every getter reads again on each access. Each property is null when the native value is null,
 * except capturedSides, isBackSideCaptureSupported and fullName. Dates pass through toDate, and
 * driving-licence data is rewrapped by DrivingLicenseDetails.create on every read. Instances come
 * only from the companion's wrap, because the constructor is private. equals and hashCode compare
 * these derived property values, not the wrapped native object.
 */
package app.barcode

import com.belritra.datacapture.id.data.CapturedSides
import com.belritra.datacapture.id.internal.module.data.NativeVizResult
import com.belritra.datacapture.id.internal.module.toDate

/**
 * Holds no fields of its own beyond nativeImpl, so every value seen through this class comes from
 * the wrapped native result at the moment it is read.
 */
class VizResult2 private constructor(private val nativeImpl: NativeVizResult) {

    val additionalAddressInformation: String?
        get() = nativeImpl.additionalAddressInformation

    val additionalNameInformation: String?
        get() = nativeImpl.additionalNameInformation

    val address: String?
        get() = nativeImpl.address

    val bloodType: String?
        get() = nativeImpl.bloodType

    val isBackSideCaptureSupported: Boolean
        get() = nativeImpl.isBackSideCaptureSupported

    val capturedSides: CapturedSides
        get() = nativeImpl.capturedSides

    /**
     * A null native date yields null without calling toDate; otherwise toDate runs on every read,
     * and the three date properties all convert this way.
     */
    val dateOfBirth: DateResult2?
        get() = nativeImpl.dateOfBirth?.let { it.toDate() }

    val dateOfExpiry: DateResult2?
        get() = nativeImpl.dateOfExpiry?.let { it.toDate() }

    val dateOfIssue: DateResult2?
        get() = nativeImpl.dateOfIssue?.let { it.toDate() }

    val documentAdditionalNumber: String?
        get() = nativeImpl.documentAdditionalNumber

    val documentNumber: String?
        get() = nativeImpl.documentNumber

    /**
     * DrivingLicenseDetails.create runs on every read, so comparing this property in equals relies
     * on DrivingLicenseDetails equality rather than identity.
     */
    val drivingLicenseDetails: DrivingLicenseDetails?
        get() = nativeImpl.drivingLicenseDetails?.let { DrivingLicenseDetails.create(it) }

    val employer: String?
        get() = nativeImpl.employer

    val fathersName: String?
        get() = nativeImpl.fathersName

    val firstName: String?
        get() = nativeImpl.firstName

    /**
     * Declared non-null, so equals and hashCode use it directly, with no null fallback.
     */
    val fullName: String
        get() = nativeImpl.fullName

    val issuingAuthority: String?
        get() = nativeImpl.issuingAuthority

    val issuingJurisdiction: String?
        get() = nativeImpl.issuingJurisdiction

    val issuingJurisdictionIso: String?
        get() = nativeImpl.issuingJurisdictionIso

    val lastName: String?
        get() = nativeImpl.lastName

    val maritalStatus: String?
        get() = nativeImpl.maritalStatus

    val mothersName: String?
        get() = nativeImpl.mothersName

    val nationality: String?
        get() = nativeImpl.nationality

    val passportNumber: String?
        get() = nativeImpl.passportNumber

    val personalIdNumber: String?
        get() = nativeImpl.personalIdNumber

    val placeOfBirth: String?
        get() = nativeImpl.placeOfBirth

    val profession: String?
        get() = nativeImpl.profession

    val race: String?
        get() = nativeImpl.race

    val religion: String?
        get() = nativeImpl.religion

    val residentialStatus: String?
        get() = nativeImpl.residentialStatus

    val secondaryLastName: String?
        get() = nativeImpl.secondaryLastName

    val sex: String?
        get() = nativeImpl.sex

    val sponsor: String?
        get() = nativeImpl.sponsor

    val vehicleOwner: String?
        get() = nativeImpl.vehicleOwner

    val visaNumber: String?
        get() = nativeImpl.visaNumber

    /**
     * Two wrappers around different native objects are equal when all 35 public property values
     * match; each nullable pair counts as equal when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut skips the 35 property reads and conversions when an object is compared
        // with itself.
        if (this === other) return true
        // The class is final, so this check accepts only VizResult2 itself; no subclass instance
        // can reach the comparison.
        if (other !is VizResult2) return false
        return capturedSides == other.capturedSides &&
            isBackSideCaptureSupported == other.isBackSideCaptureSupported &&
            additionalAddressInformation == other.additionalAddressInformation &&
            additionalNameInformation == other.additionalNameInformation &&
            placeOfBirth == other.placeOfBirth &&
            race == other.race &&
            religion == other.religion &&
            profession == other.profession &&
            maritalStatus == other.maritalStatus &&
            residentialStatus == other.residentialStatus &&
            employer == other.employer &&
            personalIdNumber == other.personalIdNumber &&
            documentAdditionalNumber == other.documentAdditionalNumber &&
            issuingJurisdiction == other.issuingJurisdiction &&
            issuingJurisdictionIso == other.issuingJurisdictionIso &&
            issuingAuthority == other.issuingAuthority &&
            bloodType == other.bloodType &&
            sponsor == other.sponsor &&
            mothersName == other.mothersName &&
            fathersName == other.fathersName &&
            drivingLicenseDetails == other.drivingLicenseDetails &&
            firstName == other.firstName &&
            lastName == other.lastName &&
            secondaryLastName == other.secondaryLastName &&
            fullName == other.fullName &&
            visaNumber == other.visaNumber &&
            passportNumber == other.passportNumber &&
            sex == other.sex &&
            dateOfBirth == other.dateOfBirth &&
            nationality == other.nationality &&
            address == other.address &&
            documentNumber == other.documentNumber &&
            dateOfExpiry == other.dateOfExpiry &&
            dateOfIssue == other.dateOfIssue &&
            vehicleOwner == other.vehicleOwner
    }

    /**
     * Uses the same 35 properties as equals, so values that equals treats as equal give the same
     * hash. It folds each property hash into the result as result = 31 * result + h, starting from
     * 17. For example, the first step gives 31 * 17 + h = 527 + h. Int overflow wraps silently and
     * is harmless here.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + capturedSides.hashCode()
        result = 31 * result + isBackSideCaptureSupported.hashCode()
        // Name information is hashed before address information, the reverse of the order in
        // equals; this is harmless because only a fixed order within hashCode matters.
        result = 31 * result + (additionalNameInformation?.hashCode() ?: 0)
        result = 31 * result + (additionalAddressInformation?.hashCode() ?: 0)
        result = 31 * result + (placeOfBirth?.hashCode() ?: 0)
        result = 31 * result + (race?.hashCode() ?: 0)
        result = 31 * result + (religion?.hashCode() ?: 0)
        result = 31 * result + (profession?.hashCode() ?: 0)
        result = 31 * result + (maritalStatus?.hashCode() ?: 0)
        result = 31 * result + (residentialStatus?.hashCode() ?: 0)
        result = 31 * result + (employer?.hashCode() ?: 0)
        result = 31 * result + (personalIdNumber?.hashCode() ?: 0)
        result = 31 * result + (documentAdditionalNumber?.hashCode() ?: 0)
        result = 31 * result + (issuingJurisdiction?.hashCode() ?: 0)
        result = 31 * result + (issuingJurisdictionIso?.hashCode() ?: 0)
        result = 31 * result + (issuingAuthority?.hashCode() ?: 0)
        result = 31 * result + (bloodType?.hashCode() ?: 0)
        result = 31 * result + (sponsor?.hashCode() ?: 0)
        result = 31 * result + (mothersName?.hashCode() ?: 0)
        result = 31 * result + (fathersName?.hashCode() ?: 0)
        result = 31 * result + (drivingLicenseDetails?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (secondaryLastName?.hashCode() ?: 0)
        // fullName is non-null, so it needs no null fallback; a null nullable property contributes
        // 0 instead.
        result = 31 * result + fullName.hashCode()
        result = 31 * result + (visaNumber?.hashCode() ?: 0)
        result = 31 * result + (passportNumber?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (documentNumber?.hashCode() ?: 0)
        result = 31 * result + (dateOfExpiry?.hashCode() ?: 0)
        result = 31 * result + (dateOfIssue?.hashCode() ?: 0)
        result = 31 * result + (vehicleOwner?.hashCode() ?: 0)
        return result
    }

    companion object {

        /**
         * Creates a new wrapper on each call without caching. Two wraps of the same native object
         * are distinct instances but compare equal.
         */
        fun wrap(nativeImpl: NativeVizResult): VizResult2 {
            return VizResult2(nativeImpl)
        }
    }
}
