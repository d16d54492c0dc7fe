package network.service

import app.deeplink.DeeplinkDecryptService
import app.staticpages.StaticPagesBase
import networking.errors.createService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class RetrofitServiceProvider {
    companion object {
        fun createService(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            webviewConfig: StaticPagesBase,
        ): DeeplinkDecryptService {
            val retrofitBuilder: Retrofit.Builder =
                Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(moshiConverterFactory)

            // Base URL comes from the web view configuration
            return retrofitBuilder.createService(
                url = webviewConfig.cookiePolicyPath,
                serviceClass = DeeplinkDecryptService::class.java,
            )
        }
    }
}
