package app.legacy2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Only prepareMigration has a default; implementations must supply the other two.
 */
interface MigrationDataSource {

    /**
     * Allows to execute any operation needed to setup legacy data migration.
     */
    fun prepareMigration(): Completable =
            Completable.complete()

    /**
     * Outputs the data to migrate, if any.
     */
    fun observeMigrationData(): Maybe<LegacyMigrationData>

    /**
     * Completes the migration.
     */
    fun completeMigration(): Completable
}
