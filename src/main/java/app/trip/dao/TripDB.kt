/*
 * Holds a trip's PNR and creation date as a mutable record with value-based equality over both
 * fields.
 */
package app.trip.dao

import app.booking.AppConfig
import org.joda.time.DateTime

class TripDB(var pnr: String, var pnrCreationDate: DateTime) {

    /**
     * The no-argument constructor gives the same empty PNR and fixed default date as empty.
     */
    constructor() : this("", DEFAULT_PNR_CREATION_DATE)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripDB) return false

        if (pnr != other.pnr) return false
        if (pnrCreationDate != other.pnrCreationDate) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal trips hash alike. Changing either
     * var after the object is placed in a hashed collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = pnr.hashCode()
        result = 31 * result + pnrCreationDate.hashCode()
        return result
    }

    override fun toString(): String {
        // Outside debug builds, the PNR is replaced by a mask in the string form.
        return "TripDB(pnr='${if (AppConfig.isDebug) pnr else "█████"}', pnrCreationDate='$pnrCreationDate')"
    }

    companion object {
        private val DEFAULT_PNR_CREATION_DATE: DateTime = DateTime.parse("2000-01-01T00:00+00:00")
        val empty: TripDB = TripDB("", DEFAULT_PNR_CREATION_DATE)
    }
}
