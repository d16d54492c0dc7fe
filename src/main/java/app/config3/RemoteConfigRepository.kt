/*
 * Fetches the remote app configuration as a VersionConfig. The API call is subscribed on the
 * networkIO scheduler, and the raw response is logged on success and then mapped to the domain
 * model. Any error from the call, the logging or the mapping goes through EndpointGoneErrorMapper,
 * so a 410 response surfaces as EndpointGoneException while other errors pass through unchanged.
 */
package app.config3

import app.booking3.VersionConfig
import app.dispatch.DispatcherProvider
import app.remoteconfig.RemoteConfigApi
import app.remoteconfig.RemoteConfigMapper
import com.ixlelia.lhgroupapp.core.api.config.RemoteConfigResponse
import logging.Logger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
class RemoteConfigRepository internal constructor(
    private val remoteConfigService: RemoteConfigApi,
    private val coreSchedulers: DispatcherProvider,
    private val remoteConfigMapper: RemoteConfigMapper,
    private val remoteConfigErrorMapper: EndpointGoneErrorMapper
) {

    fun fetchRemoteConfig(): Single<VersionConfig> {
        return remoteConfigService.getRemoteConfig()
            .subscribeOn(coreSchedulers.networkIO)
            .doOnSuccess(LogFetchedConfig)
            .map(RemoteConfigToDomainMapper(remoteConfigMapper))
            .onErrorResumeNext {
                // Re-emitting through Single.error keeps the stream failed; only the throwable
                // type may change.
                Single.error(
                    remoteConfigErrorMapper.mapError(it)
                )
            }
    }

    private class RemoteConfigToDomainMapper constructor(private val mapper: RemoteConfigMapper) :
        Function<RemoteConfigResponse, VersionConfig> {
        override fun apply(response: RemoteConfigResponse) = mapper.map(response)
    }

    private object LogFetchedConfig : Consumer<RemoteConfigResponse> {
        override fun accept(it: RemoteConfigResponse) = logFetched(it)

        private fun logFetched(it: RemoteConfigResponse) {
            // Logs the whole response through its string form, before mapping, so a response that
            // later fails to map is still recorded.
            Logger.log("Fetched remote app configuration : $it")
        }

    }
}
