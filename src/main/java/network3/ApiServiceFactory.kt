/*
 * Builds a Retrofit service of type BaseUrlProvider through the imported createService helper. The
 * builder is set up with the given OkHttp client, Moshi converter and RxJava3 call adapter, and
 * the pnsUrl of ServiceUrls is used as the service URL.
 */
package network3

import networking.errors.ServiceUrls
import networking.errors.createService

import okhttp3.OkHttpClient

import pns.BaseUrlProvider

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class ApiServiceFactory {

    companion object {

        /**
         * The inner call uses named arguments that this method lacks, so it resolves to the
         * imported createService rather than recursing; callers use
         * ApiServiceFactory.createService.
         */
        fun createService(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            rxJava3CallAdapterFactory: RxJava3CallAdapterFactory,
            backendConfig: ServiceUrls
        ): BaseUrlProvider =
            createService(
                serviceBuilder = Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(moshiConverterFactory)
                    .addCallAdapterFactory(rxJava3CallAdapterFactory),
                serviceUrl = backendConfig.pnsUrl,
                serviceClassToUse = BaseUrlProvider::class.java
            )
    }
}
