// Stand-in for androidx.datastore:datastore-preferences-rxjava3 (rxPreferencesDataStore), which
// the registry does not serve: one RxDataStore of Preferences per name and application (a process has one; each
// Robolectric test makes a new one, with its own files), made on the real preferencesDataStore
// delegate, its work run on the given scheduler.
@file:JvmName("RxPreferenceDataStoreDelegateKt")

package androidx.datastore.preferences.rxjava3

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.rxjava3.RxDataStore
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.asCoroutineDispatcher
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun rxPreferencesDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() },
    scheduler: Scheduler = Schedulers.io()
): ReadOnlyProperty<Context, RxDataStore<Preferences>> =
    RxDataStoreSingletonDelegate(name, corruptionHandler, produceMigrations, scheduler)

internal class RxDataStoreSingletonDelegate(
    private val fileName: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scheduler: Scheduler
) : ReadOnlyProperty<Context, RxDataStore<Preferences>> {

    /**
     * One store per application, the latest few kept: a previous test's late work asks for its own application's
     * store, and must not make the current application's store twice (DataStore allows one per file). A store
     * dropped from here is disposed, which frees its file.
     */
    private val instances = object : LinkedHashMap<Context, RxDataStore<Preferences>>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Context, RxDataStore<Preferences>>): Boolean =
            (size > KEPT_STORES).also { if (it) eldest.value.dispose() }
    }

    override fun getValue(thisRef: Context, property: KProperty<*>): RxDataStore<Preferences> {
        val applicationContext = thisRef.applicationContext
        return synchronized(instances) {
            instances.getOrPut(applicationContext) {
                val scope = CoroutineScope(scheduler.asCoroutineDispatcher() + SupervisorJob())
                val delegate = PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope
                ) {
                    applicationContext.preferencesDataStoreFile(fileName)
                }
                RxDataStore.create(delegate, scope)
            }
        }
    }

    private companion object {
        const val KEPT_STORES = 3
    }
}
