/*
 * Dagger module that provides the Firebase messaging instance and two Retrofit service interfaces,
 * one for live activities and one for subscriptions. Both services share the OkHttp client and
 * Moshi converter, are built on the root URL, and then pass the drs URL to createService. They
 * differ only in the call adapter: the RxJava2 factory for live activities and the error-handling
 * factory for subscriptions.
 */
package network2

import liveactivity.LiveActivityApi
import app.subscription.SubscriptionApi
import dagger.Module
import dagger.Provides
import networking.errors.ErrorHandlingCallAdapterFactory
import networking.errors.ServiceUrls
import networking.errors.createService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.google.firebase.messaging.FirebaseMessaging
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
abstract class NetworkModule {

    companion object {

        @Provides
        fun provideFirebaseMessaging(): FirebaseMessaging {
            return FirebaseMessaging.getInstance()
        }

        /**
         * No return type is declared, so the provided binding type is whatever createService
         * returns for LiveActivityApi.
         */
        @Provides
        fun createRxJava2Service(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            rxJavaCallAdapterFactory: RxJava2CallAdapterFactory,
            backendConfig: ServiceUrls
        ) = Retrofit.Builder()
            .baseUrl(backendConfig.rootUrl())
            .client(okHttpClient)
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .createService(backendConfig.drsUrl(), LiveActivityApi::class.java)

        @Provides
        fun createRxJava3Service(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory,
            backendConfig: ServiceUrls
        ): SubscriptionApi = Retrofit.Builder()
            .baseUrl(backendConfig.rootUrl())
            .client(okHttpClient)
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(rxJava3CallAdapterFactory)
            .createService(backendConfig.drsUrl(), SubscriptionApi::class.java)
    }

}
