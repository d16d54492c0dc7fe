/*
 * Dagger module that builds the profile feature's Retrofit services and exposes the trips provider
 * as PnrDataStore. Both services share the injected OkHttpClient, Moshi converter and call adapter
 * factory, and differ only in base URL and interface.
 */
package app.profile

import app.profile.trips.ProfileBookingsService
import app.profile.trips.ProfileTripsNetworkProvider
import dagger.Module
import dagger.Provides
import networking.errors.ErrorHandlingCallAdapterFactory
import networking.errors.ServiceUrls
import networking.errors.createService
import pnr.provider.PnrDataStore
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class ProfileNetworkModule {
    /**
     * The providers live in the companion object so Dagger can call them without an instance of
     * the abstract module.
     */
    @dagger.Module
    companion object NetworkProviders {

        /**
         * ProfileBookingsService is created against bisCustomerUrl, while ProfileDataService below
         * uses pisUrl.
         */
        @Provides
        fun createTripsApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory,
            backendConfig: ServiceUrls
        ): ProfileBookingsService = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(rxJava3CallAdapterFactory)
            .createService(backendConfig.bisCustomerUrl(), ProfileBookingsService::class.java)

        @Provides
        fun createProfileDataService(
            okHttpClient: OkHttpClient,
            backendConfig: ServiceUrls,
            moshiConverterFactory: MoshiConverterFactory,
            rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory
        ): ProfileDataService = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(rxJava3CallAdapterFactory)
            .createService(backendConfig.pisUrl(), ProfileDataService::class.java)

        /**
         * get() is called at once, so the Lazy only defers building ProfileTripsNetworkProvider
         * until PnrDataStore is first requested.
         */
        @Provides
        internal fun provideProfileTripsNetwork(defaultProfileTripsNetworkProvider: dagger.Lazy<ProfileTripsNetworkProvider>): PnrDataStore =
            defaultProfileTripsNetworkProvider.get()
    }
}
