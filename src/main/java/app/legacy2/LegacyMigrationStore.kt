/*
 * Keeps the latest migration data in memory until it is cleared. loadCredentials returns the PNR
 * list only for the Pnr case with a non-empty list, and null otherwise.
 */
package app.legacy2

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

class LegacyMigrationStore : MigrationDataWriter {

    var migrationData: LegacyMigrationData? = null

    override fun store(migrationData: LegacyMigrationData) {
        this.migrationData = migrationData
    }

    override fun loadCredentials(): List<PNRCredentials>? =
            migrationData?.let {
                when (it) {
                    is LegacyMigrationData.Pnr -> it.pnrs.takeIf { it.isNotEmpty() }
                    else -> null
                }
            }

    override fun clear() {
        migrationData = null
    }
}
