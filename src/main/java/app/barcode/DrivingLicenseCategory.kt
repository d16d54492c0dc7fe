package app.barcode

import com.belritra.datacapture.id.internal.module.data.NativeDrivingLicenseCategory
import com.belritra.datacapture.id.internal.module.toDate

/**
 * The constructor is private, so instances come only from create. Getters read through to the
 * native category on each access.
 */
public class DrivingLicenseCategory private constructor(
    private val category: NativeDrivingLicenseCategory
) {

    /**
     * Returns the code of this driving license category.
     */
    @get:JvmName("getCode")
    public val code: String
        get() = category.code

    /**
     * Returns the date specifying the date of issue of this driving license category or null if
     * it is not available.
     */
    @get:JvmName("getDateOfIssue")
    public val dateOfIssue: DateResult2?
        get() = category.dateOfIssue?.let { it.toDate() }

    /**
     * Returns the date specifying the date of expiry of this driving license category or null if
     * it is not available.
     */
    @get:JvmName("getDateOfExpiry")
    public val dateOfExpiry: DateResult2?
        get() = category.dateOfExpiry?.let { it.toDate() }

    /**
     * Compares by value. Each date getter builds a new DateResult2 per read, so identity would
     * never match; DateResult2.equals compares day, month and year.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrivingLicenseCategory) return false

        return   code == other.code
                && dateOfIssue == other.dateOfIssue
                && dateOfExpiry == other.dateOfExpiry
    }

    /**
     * Hashes the same three fields equals compares, with 0 for an absent date.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + code.hashCode()
        result = 31 * result + (dateOfIssue?.hashCode() ?: 0)
        result = 31 * result + (dateOfExpiry?.hashCode() ?: 0)
        return result
    }

    public companion object DrivingLicenseCategoryFactory {

        @JvmSynthetic
        internal fun create(nativeImpl: NativeDrivingLicenseCategory): DrivingLicenseCategory =
            DrivingLicenseCategory(nativeImpl)
    }

}
