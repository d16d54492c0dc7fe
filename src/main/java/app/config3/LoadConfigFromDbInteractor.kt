package app.config3

import app.booking3.VersionConfig
import io.reactivex.rxjava3.core.Observable
import app.config.data.ConfigDBMapper
import app.config.data.ConfigDao
import logging.ErrorLog
import app.dispatch.DispatcherProvider

/**
 * Interactor that loads the application configuration from the local database.
 *
 * This class retrieves the configuration data from the database and maps it to
 * domain model objects. It uses the configDao to access the database and the
 * ConfigDBMapper to transform database entities to domain objects.
 *
 * @property coreSchedulers Schedulers for running operations on different threads
 * @property configDao Database access object for the configuration
 * @property configDBMapper Mapper for converting database entities to domain objects
 */
internal class LoadConfigFromDbInteractor(
    private val coreSchedulers: DispatcherProvider,
    private val configDao: ConfigDao,
    private val configDBMapper: ConfigDBMapper,
) {
    /**
     * Loads the configuration from the database and maps it to a domain model.
     * 
     * @return Observable that emits the configuration as a [VersionConfig]
     */
    fun loadConfig(): Observable<VersionConfig> {
        // observeProfile and the fallback in getRemoteConfig both read through this method. A
        // change to the mapping changes the observed status and the offline fallback alike.
        return configDao.observe()
            .subscribeOn(coreSchedulers.dbIO)
            .map(configDBMapper::toVersionConfig)
            .doOnError(ErrorLog::logError)
    }
}
