/*
 * Builds the app's network-facing objects. Each Retrofit-backed provider configures a fresh
 * Retrofit with the shared OkHttpClient, the Moshi converter and an RxJava3 call adapter, then
 * creates one service interface. Base URLs come from ServiceUrls: the UI-services, root or
 * feedback URL, chosen per service. Every call builds a new Retrofit instance, so a caller that
 * wants one shared service must keep the result itself. The remaining providers return a new
 * WorkManager Data.Builder, a SduiContentCache and an UpgradeOffersJsonSource.
 */
package com.ixlelia.lhgroupapp.draneFen.data.di

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import networking.errors.ServiceUrls
import upgrade.UpgradeOffersJsonSource
import upgrade.UpgradeOffersProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.midenex.service.HomeService
import app.midenex.service.MoreMenuService
import app.midenex.service.QuestionnaireService
import app.midenex.service.RecommendationsService
import app.midenex.service.SduiAiContentSource
import app.midenex.service.SduiApi
import service.SduiContentCache

abstract class NetworkModule {

    companion object {

        /**
         * Targets uiServicesUrl. RxJava3CallAdapterFactory.create() runs calls synchronously on
         * subscribe, so the subscriber's scheduler decides the thread.
         */
        fun provideBaseApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            backendConfig: ServiceUrls,
        ): SduiApi =
            Retrofit
                .Builder()
                .baseUrl(backendConfig.uiServicesUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(moshiConverterFactory)
                .build()
                .create(SduiApi::class.java)

        /**
         * Same setup as provideBaseApi but against rootUrl, yielding RecommendationsService.
         */
        fun provideBaseApi2(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            backendConfig: ServiceUrls,
        ): RecommendationsService =
            Retrofit
                .Builder()
                .baseUrl(backendConfig.rootUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(moshiConverterFactory)
                .build()
                .create(RecommendationsService::class.java)

        /**
         * Uses rootUrl like provideBaseApi2; only the created interface, MoreMenuService, differs.
         */
        fun provideBaseApi3(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            backendConfig: ServiceUrls,
        ): MoreMenuService =
            Retrofit
                .Builder()
                .baseUrl(backendConfig.rootUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(moshiConverterFactory)
                .build()
                .create(MoreMenuService::class.java)

        /**
         * Configured exactly like provideBaseApi, so it returns a second, independent SduiApi
         * aimed at the same uiServicesUrl.
         */
        fun provideFallbackApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            backendConfig: ServiceUrls,
        ): SduiApi =
            Retrofit
                .Builder()
                .baseUrl(backendConfig.uiServicesUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(moshiConverterFactory)
                .build()
                .create(SduiApi::class.java)

        /**
         * Adapter and converter are added before baseUrl and client. Retrofit.Builder only
         * requires a base URL to be set before build(), so this order has no effect.
         */
        fun provideHealthApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            backendConfig: ServiceUrls,
        ): QuestionnaireService =
            Retrofit
                .Builder()
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(moshiConverterFactory)
                .baseUrl(backendConfig.feedbackEyeUrl())
                .client(okHttpClient)
                .build()
                .create(QuestionnaireService::class.java)

        /**
         * Returns HomeService on rootUrl, configured like provideBaseApi2.
         */
        fun provideSearchApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            backendConfig: ServiceUrls,
        ): HomeService =
            Retrofit
                .Builder()
                .baseUrl(backendConfig.rootUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(moshiConverterFactory)
                .build()
                .create(HomeService::class.java)

        /**
         * Each call returns a new, empty WorkManager Data.Builder.
         */
        fun provideWorkRequestBuilder(): androidx.work.Data.Builder = androidx.work.Data.Builder()

        /**
         * Internal, so only this module can obtain the cache, and only as its SduiAiContentSource
         * type.
         */
        internal fun createDefaultCache(): SduiAiContentSource =
            SduiContentCache()

        /**
         * Exposes UpgradeOffersJsonSource through its UpgradeOffersProvider interface.
         */
        fun provideUpgradeOffersProvider(): UpgradeOffersProvider = UpgradeOffersJsonSource()
    }
}
