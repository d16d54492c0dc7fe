package app.network4

import api.BaseUrlProvider
import networking.errors.ServiceUrls
import networking.buildService
import retrofit2.Retrofit

public abstract class ApiServiceFactory {
    public companion object {
        /**
         * Builds a BaseUrlProvider service that always uses the airports URL from backendConfig as
         * its base URL.
         */
        public fun createService(
            retrofitBuilder: Retrofit.Builder,
            backendConfig: ServiceUrls,
        ): BaseUrlProvider =
            retrofitBuilder.buildService(
                baseUrl = backendConfig.airportsUrl,
                metaClazz = BaseUrlProvider::class.java,
            )
    }
}
