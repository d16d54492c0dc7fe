package app.config3

import io.reactivex.rxjava3.core.Single
import app.config.data.ConfigDao
import logging.ErrorLog
import logging.Logger
import app.dispatch.DispatcherProvider

/**
 * Interactor that determines if the application configuration has been initialized in the local database.
 *
 * @property coreSchedulers Schedulers for running operations on different threads
 * @property configDao Database access object for the configuration
 */
internal class IsConfigInitialisedInteractor(
    private val coreSchedulers: DispatcherProvider,
    private val configDao: ConfigDao
) {

    /**
     * Checks if the configuration has been initialized in the database.
     *
     * @return Single that emits true if the configuration is initialized, false otherwise
     */
    fun isConfigInitialised(): Single<Boolean> = 
        configDao.hasConfig()
            .subscribeOn(coreSchedulers.dbIO)
            .doOnSuccess { Logger.info("Is app config initialised : $it") }
            .doOnError(ErrorLog::logError)
}
