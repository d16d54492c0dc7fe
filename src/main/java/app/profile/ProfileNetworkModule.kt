package app.profile

import app.profile.trips.ProfileBookingsService
import app.profile.trips.ProfileTripsNetworkProvider
import dagger.Module
import dagger.Provides
import networking.errors.ErrorHandlingCallAdapterFactory
import networking.errors.ServiceUrls
import networking.errors.createService
import pnr.provider.PnrDataStore

@Module
abstract class ProfileNetworkModule {
    @dagger.Module
    companion object NetworkProviders {

        /**
         * Both services share the client, converter and call adapter factory but use different
         * base URLs: bisCustomerUrl here, pisUrl for profile data.
         */
        @Provides
        fun createTripsApi(
            okHttpClient: LC.z_2,
            moshiConverterFactory: zD.a_2,
            rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory,
            backendConfig: ServiceUrls
        ): ProfileBookingsService = wD.x_2.b_2()
            .g(okHttpClient)
            .b(moshiConverterFactory)
            .a(rxJava3CallAdapterFactory)
            .createService(backendConfig.bisCustomerUrl, ProfileBookingsService::class.java)

        @Provides
        fun createProfileDataService(
            okHttpClient: LC.z_2,
            backendConfig: ServiceUrls,
            moshiConverterFactory: zD.a_2,
            rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory
        ): ProfileDataService = wD.x_2.b_2()
            .g(okHttpClient)
            .b(moshiConverterFactory)
            .a(rxJava3CallAdapterFactory)
            .createService(backendConfig.pisUrl, ProfileDataService::class.java)

        /**
         * Exposes the trips network provider as the PnrDataStore binding.
         */
        @Provides
        fun provideProfileTripsNetwork(defaultProfileTripsNetworkProvider: rA.a_2<ProfileTripsNetworkProvider>): PnrDataStore =
            defaultProfileTripsNetworkProvider.get()
    }
}
