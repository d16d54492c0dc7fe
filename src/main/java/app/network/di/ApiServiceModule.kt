/*
 * Builds Retrofit service interfaces for the help center and smart IVR APIs. Each provider sets
 * the given client and Moshi converter on the passed builder, then calls createService with a base
 * URL taken from ServiceUrls.
 */
package app.network.di

import customerservice.api.HelpCenterApi
import customerservice.api.SmartIvrApi
import networking.errors.ServiceUrls
import networking.errors.createService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiServiceModule {

    fun provideHelpCenterApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            retrofitBuilder: Retrofit.Builder,
            backendConfig: ServiceUrls
    ): HelpCenterApi {
        // Retrofit.Builder is changed in place, so a builder shared by both providers gets the
        // converter added once for each call.
        val retrofit = retrofitBuilder
                .client(okHttpClient)
                .addConverterFactory(moshiConverterFactory)

        return retrofit.createService(backendConfig.cssUrl(), HelpCenterApi::class.java)
    }

    fun provideSmartIvrApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            retrofitBuilder: Retrofit.Builder,
            backendConfig: ServiceUrls
    ): SmartIvrApi {

        val retrofit = retrofitBuilder
                .client(okHttpClient)
                .addConverterFactory(moshiConverterFactory)

        // Uses the profile handover URL as the base, not the css URL used for the help center.
        return retrofit.createService(backendConfig.profileHandoverUrl(), SmartIvrApi::class.java)
    }
}
