/*
 * Pairs a pnr with its SyncStatus as a value. Equality and hash both use the two fields, and
 * toString hides the pnr outside debug builds.
 */
package trip

import app.booking.AppConfig

class TripMetadata(val pnr: String, val status: SyncStatus) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripMetadata) return false

        if (pnr != other.pnr) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pnr.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        if (AppConfig.isDebug) {
            return "TripMetadata(pnr='$pnr', status=$status)"
        }
        // Non-debug builds print a fixed mask in place of the pnr, so the pnr stays out of logs.
        return "TripMetadata(pnr='█████', status=$status)"
    }
}
