package app.legacy2

import Oz.b_2
import Oz.l_2

/**
 * Only prepareMigration has a default; implementations must supply the other two.
 */
interface MigrationDataSource {

    /**
     * Allows to execute any operation needed to setup legacy data migration.
     */
    fun prepareMigration(): b_2 =
            b_2.l()

    /**
     * Outputs the data to migrate, if any.
     */
    fun observeMigrationData(): l_2<LegacyMigrationData>

    /**
     * Completes the migration.
     */
    fun completeMigration(): b_2
}
