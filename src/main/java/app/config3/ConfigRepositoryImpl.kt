package app.config3

import io.reactivex.rxjava3.core.Completable
import app.config2.SupportStatus
import app.data.source.ProfileSource
import dispatchers.DispatcherProvider
import logging.ErrorLog
import logging.Logger
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Implementation of the [ProfileSource] interface for the application configuration.
 *
 * This class orchestrates the retrieval and management of application configuration,
 * coordinating between network and local database operations. It ensures proper error handling
 * and fallback mechanisms when remote config fetch fails.
 *
 * @property isConfigInitialisedInteractor Determines if the configuration has been initialized
 * @property loadInitialConfigInteractor Provides the initial configuration
 * @property loadConfigFromDBInteractor Loads the configuration from the local database
 * @property remoteConfigNetworkProvider Fetches the configuration from the remote server
 * @property saveConfigToDBInteractor Saves the configuration to the local database
 * @property handleConfigErrorInteractor Handles errors when fetching the configuration
 * @property appConfigEventMapper Maps configuration to support status
 * @property dispatcherProvider Provides the coroutine context for the remote config fetch
 */
internal class ConfigRepositoryImpl(
    private val isConfigInitialisedInteractor: IsConfigInitialisedInteractor,
    private val loadInitialConfigInteractor: DefaultConfigProvider,
    private val loadConfigFromDBInteractor: LoadConfigFromDbInteractor,
    private val remoteConfigNetworkProvider: RemoteConfigRepository,
    private val saveConfigToDBInteractor: ConfigDbWriter,
    private val handleConfigErrorInteractor: ConfigErrorHandler,
    private val appConfigEventMapper: AppVersionStatusResolver,
    private val dispatcherProvider: DispatcherProvider
) : ProfileSource {

    override fun observeProfile() = loadConfigFromDBInteractor.loadConfig()
        .map { appConfigEventMapper.resolveStatus(it) }

    /**
     * The fetch and the save share one runCatching block. A failed save therefore also falls back
     * to the stored config, even when the fetch itself succeeded.
     */
    override suspend fun fetchProfile(): SupportStatus = withContext(dispatcherProvider.io) {
        val config = runCatching {
            remoteConfigNetworkProvider.fetchRemoteConfig().blockingGet()
                .also { saveConfigToDBInteractor.saveConfig(it).blockingAwait() }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable // Must rethrow cancellation
            // Cancellation is rethrown above so that it is neither logged nor hidden by the
            // fallback. Every other failure resolves status from the stored config instead.
            Logger.error(throwable, "Failed to fetch remote config, falling back to local config")
            ErrorLog.logError(throwable)
        }.getOrElse { loadConfigFromDBInteractor.loadConfig().blockingFirst() }
        appConfigEventMapper.resolveStatus(config)
    }

    override fun clearProfile(): Completable {
        // The fetch chain is built by calling fetchAndSaveRemoteConfig() while this chain is being
        // built, before the initialisation check has emitted.
        return isConfigInitialisedInteractor.isConfigInitialised()
            .flatMapCompletable(::loadInitialConfig)
            .andThen(fetchAndSaveRemoteConfig())
            .doOnError(ErrorLog::logError)
    }

    /**
     * Fetches the configuration from the remote server and saves it to the local database.
     * If the fetch fails, it handles the error appropriately.
     *
     * @return A completable that completes when the configuration has been successfully saved
     */
    private fun fetchAndSaveRemoteConfig(): Completable {
        // handleFetchError turns EndpointGoneException into a config that lists this version as
        // not supported, and that config is saved like a fetched one. Other errors stay failures.
        return remoteConfigNetworkProvider.fetchRemoteConfig()
            .onErrorResumeNext(handleConfigErrorInteractor::handleFetchError)
            .flatMapCompletable(saveConfigToDBInteractor::saveConfig)
            .doOnComplete(::logConfigUpdated)
            .doOnError(ErrorLog::logError)
    }

    /**
     * Logs that the app configuration has been updated.
     * This is called when the configuration has been successfully saved to the local database.
     */
    private fun logConfigUpdated() {
        Logger.info("App configuration updated")
    }

    /**
     * Loads the initial configuration if it hasn't been initialized yet.
     * This is called before fetching the remote configuration.
     *
     * @param isConfigInitialised Whether the configuration has already been initialized
     * @return A completable that completes when the initial configuration has been loaded and saved
     */
    private fun loadInitialConfig(isConfigInitialised: Boolean): Completable {
        // The fallback config is written only when the database is not initialised. A stored
        // config, including one saved by an earlier fetch, is not overwritten here.
        return (if (!isConfigInitialised) {
            loadInitialConfigInteractor
                .getFallbackConfig()
                .flatMapCompletable { saveConfigToDBInteractor.saveConfig(it) }
                .doOnComplete(::logInitialisedFromFile)
                .doOnError(ErrorLog::logError)
        } else {
            Completable.complete()
        })
    }

    /**
     * Logs that the app configuration has been initialized.
     * This is called when the initial configuration has been successfully saved.
     */
    private fun logInitialisedFromFile() {
        Logger.info("App config initialised from file")
    }
}
