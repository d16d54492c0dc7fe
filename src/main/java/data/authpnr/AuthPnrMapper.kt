/*
 * Converts stored AuthPnrDB records to Pnr values and back, one field to one field.
 */
package data.authpnr

import app.pnr.Pnr
import java.util.Locale

class AuthPnrMapper {

    fun toAuthPnrDataList(authPnrDBs: List<AuthPnrDB>): List<Pnr> {
        return authPnrDBs.map { authPnrDB -> toAuthPnrData(authPnrDB) }
    }

    /**
     * Code and names are uppercased with Locale.US so that stored text never depends on the device
     * locale's case rules; the hash is copied unchanged.
     */
    fun fromAuthPnrData(authPnrData: Pnr): AuthPnrDB {
        return AuthPnrDB(
            bookingCode = authPnrData.bookingCode.uppercase(Locale.US),
            firstName = authPnrData.firstName.uppercase(Locale.US),
            lastName = authPnrData.lastName.uppercase(Locale.US),
            hash = authPnrData.hash
        )
    }

    fun toAuthPnrData(authPnrDB: AuthPnrDB): Pnr {
        return Pnr(
            bookingCode = authPnrDB.bookingCode,
            firstName = authPnrDB.firstName,
            lastName = authPnrDB.lastName,
            hash = authPnrDB.hash
        )
    }
}
