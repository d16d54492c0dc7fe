/*
 * Wraps a native professional driving permit, forwarding its expiry date and codes on each read
 * and comparing two permits by those two values alone.
 */
package app.barcode

import com.belritra.datacapture.id.internal.module.data.NativeProfessionalDrivingPermit
import com.belritra.datacapture.id.internal.module.toDate

class ProfessionalDrivingPermit private constructor(
    private val nativeImpl: NativeProfessionalDrivingPermit
) {

    companion object ProfessionalDrivingPermitFactory {
        fun create(nativeImpl: NativeProfessionalDrivingPermit): ProfessionalDrivingPermit = ProfessionalDrivingPermit(nativeImpl)
    }

    /**
     * The date is non-null, so toDate runs on every read without a null check.
     */
    val dateOfExpiry: DateResult2
        get() = nativeImpl.dateOfExpiry.toDate()
    val codes: List<String>
        get() = nativeImpl.codes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfessionalDrivingPermit) return false

        // codes is compared as a List, so element order and duplicates both affect equality.
        return dateOfExpiry == other.dateOfExpiry &&
                codes == other.codes
    }

    override fun hashCode(): Int {
        // With two fields the hash works out to 31*(31*17 + h(date)) + h(codes), that is 16337 +
        // 31*h(date) + h(codes), before Int overflow.
        var result = 17
        result = 31 * result + dateOfExpiry.hashCode()
        result = 31 * result + codes.hashCode()
        return result
    }
}
