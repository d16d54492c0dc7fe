/*
 * Merges the stored configuration stream with the statuses from the event bus into a single
 * SupportStatus stream. It also exposes a one-shot suspend fetch of the remote configuration.
 */
package app.config

import app.config.events.AppConfigEventBus
import app.config2.ConfigFetcher
import app.config2.ConfigStreamProvider
import app.config2.SupportStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

class AppConfigCombiner(
    private val getAppConfigurationInteractor: ConfigStreamProvider,
    private val getRemoteAppConfigInteractor: ConfigFetcher,
    private val appConfigEventBus: AppConfigEventBus
) {
    suspend fun fetchRemoteAppConfig(): SupportStatus = getRemoteAppConfigInteractor.fetchConfig()

    /**
     * combineLatest emits nothing until both sources have emitted at least once, and after that it
     * emits on every new value from either source, pairing it with the other source's latest
     * value.
     */
    fun observeAppConfig(): Observable<SupportStatus> {
        return Observable.combineLatest(
            getAppConfigurationInteractor.observeConfig(),
            appConfigEventBus.observe(),
            BiFunction(this::chooseEvent)
        )
    }

    // The repository's event wins unless it is AppSupported; then the event bus decides.
    private fun chooseEvent(
        eventFromRepository: SupportStatus,
        eventFromEventBus: SupportStatus
    ): SupportStatus {
        return eventFromRepository.takeUnless { it is SupportStatus.AppSupported }
               ?: eventFromEventBus
    }
}
