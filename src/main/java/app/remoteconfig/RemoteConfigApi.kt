package app.remoteconfig

import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.core.api.config.RemoteConfigResponse
import com.ixlelia.lhgroupapp.core.api.config.protection.ProtectionExceptionsResponse

/**
 * Retrofit interface for two GET endpoints, both resolved against the client's base URL. Each call
 * returns an RxJava Single that either emits the parsed response once or fails.
 */
interface RemoteConfigApi {
    @GET("configuration/android")
    fun getRemoteConfig(): Single<RemoteConfigResponse>

    @GET("configuration/protection/exceptions")
    fun getProtectionExceptions(): Single<ProtectionExceptionsResponse>
}
