/*
 * Fetches the Midavia URL on the network scheduler. Any error becomes an empty string, which
 * MidaviaInteractor treats as not allowed.
 */
package app.midavia

import io.reactivex.rxjava3.core.Single
import api.midavia.MidaviaApi
import app.dispatch.DispatcherProvider

class MidaviaUrlProvider(
    private val midaviaService: MidaviaApi,
    private val coreSchedulers: DispatcherProvider
) {

    fun fetchMidaviaUrl(): Single<String> {
        return midaviaService.getMidavia()
            .subscribeOn(coreSchedulers.networkIO)
            .map { it.url }
            .onErrorReturnItem("")
    }
}
