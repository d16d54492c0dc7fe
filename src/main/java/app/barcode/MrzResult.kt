/*
 * Presents a machine-readable-zone result by forwarding each property to the wrapped native object
 * on every read, with no copying or caching. Date fields go through toDate each time they are
 * read. Equality and hashing are by value over all 24 exposed properties, so two results wrapping
 * different native objects compare equal when every field matches.
 */
package app.barcode

import com.belritra.datacapture.id.internal.module.data.NativeMrzResult
import com.belritra.datacapture.id.internal.module.toDate

/**
 * Instances come only from MrzResultFactory.create because the constructor is private, and the
 * native object is the single source of every value.
 */
class MrzResult private constructor(
    private val nativeImpl: NativeMrzResult
) {

    companion object MrzResultFactory {
        fun create(nativeImpl: NativeMrzResult): MrzResult = MrzResult(nativeImpl)
    }

    val documentCode: String
        get() = nativeImpl.documentCode
    val namesAreTruncated: Boolean
        get() = nativeImpl.namesAreTruncated
    val optional: String?
        get() = nativeImpl.optional
    val optional1: String?
        get() = nativeImpl.optional1
    val capturedMrz: String
        get() = nativeImpl.capturedMrz

    val passportIssuerIso: String?
        get() = nativeImpl.passportIssuerIso
    val passportNumber: String?
        get() = nativeImpl.passportNumber
    /**
     * A null native date stays null, and toDate is called only when a date is present.
     */
    val passportDateOfExpiry: DateResult2?
        get() = nativeImpl.passportDateOfExpiry?.let { it.toDate() }
    val personalIdNumber: String?
        get() = nativeImpl.personalIdNumber
    val renewalTimes: Int?
        get() = nativeImpl.renewalTimes

    val fullNameSimplifiedChinese: String?
        get() = nativeImpl.fullNameSimplifiedChinese
    val omittedCharacterCountInGbkName: Int?
        get() = nativeImpl.omittedCharacterCountInGbkName
    val omittedNameCount: Int?
        get() = nativeImpl.omittedNameCount
    val issuingAuthorityCode: String?
        get() = nativeImpl.issuingAuthorityCode

    val firstName: String?
        get() = nativeImpl.firstName
    val lastName: String?
        get() = nativeImpl.lastName
    val fullName: String
        get() = nativeImpl.fullName

    val sex: String?
        get() = nativeImpl.sex
    /**
     * This follows the same null-preserving pattern as passportDateOfExpiry. A new value is built
     * on each read, so comparing two reads relies on DateResult2's equals rather than on identity.
     */
    val dateOfBirth: DateResult2?
        get() = nativeImpl.dateOfBirth?.let { it.toDate() }
    val nationality: String?
        get() = nativeImpl.nationality
    val address: String?
        get() = nativeImpl.address
    val documentNumber: String?
        get() = nativeImpl.documentNumber
    val dateOfExpiry: DateResult2?
        get() = nativeImpl.dateOfExpiry?.let { it.toDate() }
    val dateOfIssue: DateResult2?
        get() = nativeImpl.dateOfIssue?.let { it.toDate() }

    /**
     * Compares the same 24 properties that hashCode mixes, which keeps equal objects at equal
     * hashes. Each comparison reads the native object again, and && stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an is-check rather than a class comparison. MrzResult is not declared open, so
        // only MrzResult itself can match.
        if (other !is MrzResult) return false

        return documentCode == other.documentCode &&
                namesAreTruncated == other.namesAreTruncated &&
                optional == other.optional &&
                optional1 == other.optional1 &&
                capturedMrz == other.capturedMrz &&
                passportIssuerIso == other.passportIssuerIso &&
                passportNumber == other.passportNumber &&
                passportDateOfExpiry == other.passportDateOfExpiry &&
                personalIdNumber == other.personalIdNumber &&
                renewalTimes == other.renewalTimes &&
                fullNameSimplifiedChinese == other.fullNameSimplifiedChinese &&
                omittedCharacterCountInGbkName == other.omittedCharacterCountInGbkName &&
                omittedNameCount == other.omittedNameCount &&
                issuingAuthorityCode == other.issuingAuthorityCode &&
                firstName == other.firstName &&
                lastName == other.lastName &&
                fullName == other.fullName &&
                sex == other.sex &&
                dateOfBirth == other.dateOfBirth &&
                nationality == other.nationality &&
                address == other.address &&
                documentNumber == other.documentNumber &&
                dateOfExpiry == other.dateOfExpiry &&
                dateOfIssue == other.dateOfIssue
    }

    override fun hashCode(): Int {
        // Seeds with 17 and folds each property in order as result = 31 * result + h, with Int
        // overflow wrapping; a null field adds 0. For example, a documentCode hash of 5 gives
        // 31*17 + 5 = 532, then a false namesAreTruncated gives 31*532 + 1237 = 17729.
        var result = 17
        result = 31 * result + documentCode.hashCode()
        result = 31 * result + namesAreTruncated.hashCode()
        result = 31 * result + (optional?.hashCode() ?: 0)
        result = 31 * result + (optional1?.hashCode() ?: 0)
        result = 31 * result + capturedMrz.hashCode()
        result = 31 * result + (passportIssuerIso?.hashCode() ?: 0)
        result = 31 * result + (passportNumber?.hashCode() ?: 0)
        result = 31 * result + (passportDateOfExpiry?.hashCode() ?: 0)
        result = 31 * result + (personalIdNumber?.hashCode() ?: 0)
        result = 31 * result + (renewalTimes?.hashCode() ?: 0)
        result = 31 * result + (fullNameSimplifiedChinese?.hashCode() ?: 0)
        result = 31 * result + (omittedCharacterCountInGbkName?.hashCode() ?: 0)
        result = 31 * result + (omittedNameCount?.hashCode() ?: 0)
        result = 31 * result + (issuingAuthorityCode?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        // fullName is non-null, so its hash is taken directly, like documentCode and capturedMrz.
        result = 31 * result + fullName.hashCode()
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (documentNumber?.hashCode() ?: 0)
        result = 31 * result + (dateOfExpiry?.hashCode() ?: 0)
        result = 31 * result + (dateOfIssue?.hashCode() ?: 0)
        return result
    }
}
