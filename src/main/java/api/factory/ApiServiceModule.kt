/*
 * Builds Retrofit service proxies for the booking backend and for four OneId endpoints.
 * provideBackendService uses a Retrofit.Builder supplied by the caller. The other four methods
 * each start a fresh Retrofit.Builder and give it the same OkHttpClient, Moshi converter and
 * ErrorHandlingCallAdapterFactory. Each builder then goes to createService with a base URL and the
 * interface class to implement. The class keeps no state, so the providers can be called in any
 * order.
 */
package api.factory

import app.auth.token.OneIdTokenApi
import app.auth.token.UdhTokenApi
import app.session.OneIdConfig
import auth.api.TokenExchangeApi
import com.ixlelia.lhgroupapp.core.api.auth.pnr.verification.BookingVerificationService
import networking.errors.ErrorHandlingCallAdapterFactory
import networking.errors.ServiceUrls
import networking.errors.createService
import okhttp3.OkHttpClient
import oneid.api.OneIdApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Has no fields and no constructor parameters. Every dependency comes in through the method
 * arguments, so a caller decides whether the results are shared.
 */
class ApiServiceModule {

    /* Api Services */
    fun provideBackendService(retrofitBuilder: Retrofit.Builder, backendConfig: ServiceUrls) = retrofitBuilder.createService(url = backendConfig.bisCustomerUrl(), serviceClass = BookingVerificationService::class.java)

    /**
     * The four OneId providers differ only in the serviceClass they pass. A change to the client,
     * converter, adapter or URL must be made in all four, or the APIs will drift apart.
     */
    fun provideOneIdService(okHttpClient: OkHttpClient, moshiConverterFactory: MoshiConverterFactory, rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory, oneIdConfig: OneIdConfig) = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(rxJava3CallAdapterFactory).createService(url = oneIdConfig.url(), serviceClass = OneIdApi::class.java)

    /**
     * The base URL is oneIdConfig.url(), the same as provideOneIdService. Only the interface,
     * OneIdTokenApi, differs.
     */
    fun provideOneIdTokenService(okHttpClient: OkHttpClient, moshiConverterFactory: MoshiConverterFactory, rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory, oneIdConfig: OneIdConfig) = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(rxJava3CallAdapterFactory).createService(url = oneIdConfig.url(), serviceClass = OneIdTokenApi::class.java)

    /**
     * Builds TokenExchangeApi against the OneId base URL. No separate exchange host is configured
     * here.
     */
    fun provideTokenExchangeService(okHttpClient: OkHttpClient, moshiConverterFactory: MoshiConverterFactory, rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory, oneIdConfig: OneIdConfig) = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(rxJava3CallAdapterFactory).createService(url = oneIdConfig.url(), serviceClass = TokenExchangeApi::class.java)

    /**
     * UdhTokenApi also uses oneIdConfig.url(), not a URL from ServiceUrls.
     */
    fun provideUdhTokenService(okHttpClient: OkHttpClient, moshiConverterFactory: MoshiConverterFactory, rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory, oneIdConfig: OneIdConfig) = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(rxJava3CallAdapterFactory).createService(url = oneIdConfig.url(), serviceClass = UdhTokenApi::class.java)
}
