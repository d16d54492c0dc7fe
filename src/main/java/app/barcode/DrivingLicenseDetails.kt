/*
 * Wraps native driving-license details and exposes their categories, endorsements and
 * restrictions, comparing and hashing instances by those three values. The category list is
 * rebuilt on each read by wrapping every native category through DrivingLicenseCategory.create, so
 * equality relies on that class's field-wise equals rather than on identity.
 */
package app.barcode

import com.belritra.datacapture.id.internal.module.data.NativeDrivingLicenseDetails

public class DrivingLicenseDetails private constructor(
    private val details: NativeDrivingLicenseDetails
) {

    /**
     * Returns all available driving license categories.
     */
    @get:JvmName("getDrivingLicenseCategories")
    public val drivingLicenseCategories: List<DrivingLicenseCategory>
        get() = details.drivingLicenseCategories.map(DrivingLicenseCategory::create)

    /**
     * Returns the endorsements from the current driving license.
     */
    @get:JvmName("getEndorsements")
    public val endorsements: String?
        get() = details.endorsements

    /**
     * Returns the restrictions from the current driving license.
     */
    @get:JvmName("getRestrictions")
    public val restrictions: String?
        get() = details.restrictions

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrivingLicenseDetails) return false

        // List equality depends on order, so the same categories in a different order make two
        // instances unequal.
        return    drivingLicenseCategories == other.drivingLicenseCategories
                && restrictions == other.restrictions
                && endorsements == other.endorsements
    }

    /**
     * Null restrictions or endorsements add 0, matching equals, which treats two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + drivingLicenseCategories.hashCode()
        result = 31 * result + (restrictions?.hashCode() ?: 0)
        result = 31 * result + (endorsements?.hashCode() ?: 0)
        return result
    }

    public companion object DrivingLicenseDetailsFactory {

        @JvmSynthetic
        internal fun create(
            nativeImpl: NativeDrivingLicenseDetails
        ): DrivingLicenseDetails = DrivingLicenseDetails(nativeImpl)
    }

}
