package app.legacy2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * A [MigrationDataSource] without any data to migrate.
 */
class NoOpMigrationDataSource : MigrationDataSource {
    /**
     * Keeps the default prepareMigration from MigrationDataSource.
     */
    override fun observeMigrationData(): Maybe<LegacyMigrationData> = Maybe.empty()

    override fun completeMigration(): Completable = Completable.complete()
}
