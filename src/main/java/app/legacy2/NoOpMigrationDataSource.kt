package app.legacy2

import Oz.b_2
import Oz.l_2

/**
 * A [MigrationDataSource] without any data to migrate.
 */
class NoOpMigrationDataSource : MigrationDataSource {
    /**
     * Keeps the default prepareMigration from MigrationDataSource.
     */
    override fun observeMigrationData(): l_2<LegacyMigrationData> = l_2.f()

    override fun completeMigration(): b_2 = b_2.l()
}
