/*
 * Persists a VersionConfig lazily: nothing runs until the returned Completable is subscribed, then
 * the mapping to a ConfigEntity runs on the dbIO scheduler and its result is handed to the dao's
 * insert Completable.
 */
package app.config3

import app.booking3.VersionConfig
import app.config.data.ConfigDBMapper
import app.config.data.ConfigDao
import app.config.data.ConfigEntity
import app.dispatch.DispatcherProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
class ConfigDbWriter internal constructor(
    private val coreSchedulers: DispatcherProvider,
    private val configDao: ConfigDao,
    private val configDBMapper: ConfigDBMapper
) {

    fun saveConfig(config: VersionConfig): Completable {
        return Single.fromCallable {
            // A mapper exception here becomes the Completable's error, so insert is never reached.
            mapToDbConfig(config)
        }.subscribeOn(coreSchedulers.dbIO)
            .flatMapCompletable(DbWriteFunction(configDao))
    }

    private fun mapToDbConfig(config: VersionConfig) = configDBMapper.map(config)

    private class DbWriteFunction constructor(private val configDao: ConfigDao) :
        Function<ConfigEntity, Completable> {
        override fun apply(dbConfig: ConfigEntity): Completable {
            return configDao.insert(dbConfig)
        }

    }
}
