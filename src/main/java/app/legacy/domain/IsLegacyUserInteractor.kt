package app.legacy.domain

import app.legacy2.MigrationDataSource
import io.reactivex.rxjava3.core.Single

/**
 * A user counts as legacy while data from the former app is waiting to be migrated.
 */
class IsLegacyUserInteractor(private val migrationDataSource: MigrationDataSource) {

    operator fun invoke(): Single<Boolean> =
        migrationDataSource.observeMigrationData()
            .map { true }
            .defaultIfEmpty(false)
}
