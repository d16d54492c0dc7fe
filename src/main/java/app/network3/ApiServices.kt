package app.network3

import okhttp3.OkHttpClient
import networking.errors.ServiceUrls
import networking.errors.createService
import recommender.TalteRioApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Only the companion is used; there is no instance state.
 */
abstract class ApiServices {
    companion object {
        fun createApiService(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            backendConfig: ServiceUrls
        ): TalteRioApi {
            val retrofitBuilder = Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(moshiConverterFactory)

            // The OkHttp client and Moshi converter are attached first. backendConfig.serviceUrl
            // then supplies the base URL for the TalteRioApi.
            return retrofitBuilder.createService<TalteRioApi>(
                backendConfig.serviceUrl(),
                TalteRioApi::class.java
            )
        }
    }
}
