/*
 * Runs the legacy data migration as a reactive chain and exposes its outcome through migrated.
 * startMigration asks a flag provider whether to migrate and runs the migration completable only
 * when the flag is true. It delivers the flag on the main thread and posts the loading state
 * around the work. Separately, it exposes the cached legacy credentials, and resetDataMigration
 * clears them and records the migration as done in the same preferences the controller checks.
 */
package app.hilt.fragment2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.DispatcherProvider
import migration.MigrationPreferences
import logging.Logger
import app.pnr4.CompletableProvider
import app.pnr4.CredentialsSource
import app.pnr4.FlagProvider
import app.viewmodel.BaseViewModel
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class LegacyMigrationViewModel @Inject constructor(
    private val shouldMigrateLegacyDataInteractor: FlagProvider,
    private val migrateLegacyDataInteractor: CompletableProvider,
    private val coreSchedulers: DispatcherProvider,
    private val dataMigrationCache: CredentialsSource,
    private val legacyMigrationPreferences: MigrationPreferences,
) : BaseViewModel() {

    private val mutableMigrated = MutableLiveData<Boolean>()
    val migrated: LiveData<Boolean> = mutableMigrated

    private fun beginMigration(): Completable {
        loading().postValue(true)
        return migrateLegacyDataInteractor.getCompletable()
    }

    private fun migrateLegacyData(shouldMigrate: Boolean): Single<Boolean> {
        // A false flag skips the work and emits false at once, while true emits true only after
        // the migration completes.
        return (if (shouldMigrate) beginMigration() else Completable.complete())
            .andThen(Single.just(shouldMigrate))
    }

    // region [Handling Legacy migration]
    private fun onMigrationSuccess(migrated: Boolean) {
        mutableMigrated.setValue(migrated)
    }

    private fun onMigrationError(error: Throwable) {
        // Any error in the chain, including one from the flag provider, ends here as false instead
        // of propagating.
        mutableMigrated.setValue(false)
        Logger.log("Legacy user data migration skipped: ${error.localizedMessage}")
    }
    // endregion

    fun getLegacyCredentials(): List<PNRCredentials>? {
        return dataMigrationCache.loadCredentials()
    }

    fun resetDataMigration() {
        dataMigrationCache.clear()
        legacyMigrationPreferences.setMigrated(true)
    }

    // region [Migration handling]
    fun startMigration() {
        val disposable = shouldMigrateLegacyDataInteractor.getFlag()
            .flatMap { shouldMigrate -> migrateLegacyData(shouldMigrate) }
            .observeOn(coreSchedulers.mainThread)
            .doFinally { loading().postValue(false) }
            .subscribe(
                { shouldProceed -> onMigrationSuccess(shouldProceed) },
                { onMigrationError(it) },
            )
        addDisposable(disposable)
    }
    // endregion
}
