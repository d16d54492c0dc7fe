/*
 * Wraps a native vehicle restriction and forwards its code, restriction text and issue date on
 * every read. dateOfIssue is converted through toDate each time without a null check, because the
 * native date is non-null. Two restrictions are equal when all three values match.
 */
package app.barcode

import com.belritra.datacapture.id.internal.module.data.NativeVehicleRestriction
import com.belritra.datacapture.id.internal.module.toDate

class VehicleRestriction private constructor(
    private val nativeImpl: NativeVehicleRestriction
) {

    companion object VehicleRestrictionFactory {
        fun create(nativeImpl: NativeVehicleRestriction): VehicleRestriction = VehicleRestriction(nativeImpl)
    }

    val vehicleCode: String
        get() = nativeImpl.vehicleCode
    val vehicleRestriction: String
        get() = nativeImpl.vehicleRestriction
    val dateOfIssue: DateResult2
        get() = nativeImpl.dateOfIssue.toDate()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleRestriction) return false

        return vehicleCode == other.vehicleCode &&
                vehicleRestriction == other.vehicleRestriction &&
                dateOfIssue == other.dateOfIssue
    }

    override fun hashCode(): Int {
        // Folds the three fields in declaration order from a seed of 17, so the same two strings
        // placed in swapped fields usually give a different hash.
        var result = 17
        result = 31 * result + vehicleCode.hashCode()
        result = 31 * result + vehicleRestriction.hashCode()
        result = 31 * result + dateOfIssue.hashCode()
        return result
    }
}
