/*
 * Holds the two kinds of legacy data handed over for migration: profile credentials or a list of
 * PNR credentials. It is sealed so that callers can match both cases.
 */
package app.legacy2

import app.booking.AppConfig
import auth.tokens.AuthState
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

sealed class LegacyMigrationData {

    data class Profile(val profileCredentials: AuthState.ProfileCredentials) : LegacyMigrationData() {

        /**
         * Outside debug builds the credentials are shown as a mask, not as their values.
         */
        override fun toString(): String = if (AppConfig.isDebug) {
            "LegacyMigrationData.Profile(profileCredentials=$profileCredentials)"
        } else {
            "LegacyMigrationData.Profile(profileCredentials=\u2588\u2588\u2588\u2588\u2588)"
        }
    }

    data class Pnr(val pnrs: List<PNRCredentials>) : LegacyMigrationData() {

        /**
         * Each PNR uses its own toString in debug builds.
         */
        override fun toString(): String = if (AppConfig.isDebug) {
            "LegacyMigrationData.Pnr(pnrs=[${pnrs.joinToString(",") { it.toString() }}])"
        } else {
            "LegacyMigrationData.Pnr(pnrs=\u2588\u2588\u2588\u2588\u2588)"
        }
    }
}
