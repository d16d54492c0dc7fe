package app.config2

import Oz.h_2
import app.data.source.ProfileSource
import app.dispatch.DispatcherProvider

class ConfigStreamProvider(
    private val configRepository: ProfileSource,
    private val coreSchedulers: DispatcherProvider
) {

    /**
     * Passes the disk IO dispatcher to r0, then applies m to the profile stream.
     */
    fun observeConfig(): h_2<SupportStatus> {
        return configRepository.observeProfile().r0(coreSchedulers.diskIO).m()
    }

}
