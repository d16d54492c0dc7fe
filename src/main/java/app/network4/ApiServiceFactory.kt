package app.network4

import airportdata.AirportService
import networking.errors.ServiceUrls
import networking.errors.createService
import retrofit2.Retrofit

public abstract class ApiServiceFactory {
    public companion object {
        /**
         * Builds the AirportService that always uses the airports URL from backendConfig as
         * its base URL.
         */
        public fun createService(
            retrofitBuilder: Retrofit.Builder,
            backendConfig: ServiceUrls,
        ): AirportService =
            retrofitBuilder.createService(
                url = backendConfig.airportsUrl(),
                serviceClass = AirportService::class.java,
            )
    }
}
