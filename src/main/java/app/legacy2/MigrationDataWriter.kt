/*
 * A credentials source that also accepts legacy migration data to store.
 */
package app.legacy2

import app.pnr4.CredentialsSource

interface MigrationDataWriter: CredentialsSource {

    fun store(migrationData: LegacyMigrationData)

}
