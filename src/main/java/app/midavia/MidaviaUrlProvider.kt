package app.midavia

import Oz.s_2
import api.midavia.MidaviaApi
import app.dispatch.DispatcherProvider

class MidaviaUrlProvider(
    private val midaviaService: MidaviaApi,
    private val coreSchedulers: DispatcherProvider
) {

    /**
     * An empty result is never shown, because isAllowedUrl rejects empty strings.
     */
    fun fetchMidaviaUrl(): s_2<String> {
        return midaviaService.getMidavia()
            .B(coreSchedulers.networkIO)
            .t { it.url }
            .y("")
    }
}
