package app.config2

import app.data.source.ProfileSource
import app.dispatch.DispatcherProvider
import io.reactivex.rxjava3.core.Observable

class ConfigStreamProvider(
    private val configRepository: ProfileSource,
    private val coreSchedulers: DispatcherProvider
) {

    /**
     * Subscribes to the profile stream on the disk IO dispatcher and drops repeated values.
     */
    fun observeConfig(): Observable<SupportStatus> {
        return configRepository.observeProfile().subscribeOn(coreSchedulers.diskIO).distinctUntilChanged()
    }

}
