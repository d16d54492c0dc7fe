/*
 * Builds the EJournal Retrofit service from a shared builder and points it at the eJournal base
 * URL from the service URL config.
 */
package app.di.network

import networking.errors.ServiceUrls
import networking.errors.createService
import retrofit2.Retrofit

public class RetrofitServiceFactory {

    public fun createEJournalService(
        retrofitBuilder: Retrofit.Builder,
        backendConfig: ServiceUrls
    ): EJournalService =
        createService(retrofitBuilder, backendConfig.eJournalBaseUrl, EJournalService::class.java)
}
