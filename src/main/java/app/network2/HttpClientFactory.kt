/*
 * Assembles OkHttp clients for several request families by stacking caller-supplied interceptors,
 * an optional authenticator, an optional custom SSL setup and a whole-call timeout, all switched
 * by flags on a RefreshConfig. The methods named create...Client start from a fresh
 * OkHttpClient.Builder and return a built client. configureAppClient, finishClient,
 * applyBaseInterceptors and buildStandardClient instead add to a builder the caller passes in, so
 * calling them twice with one builder stacks duplicate interceptors. OkHttp runs application
 * interceptors in the order they are added, so each method's add order fixes which interceptor
 * sees the request first and the response last. The class keeps no state, and every input arrives
 * as a parameter.
 */
package app.network2

import app.config2.ConfigBundle
import app.config2.RefreshConfig
import akamai.AkamaiRequestInterceptor
import app.network.core.RequestCompletionInterceptor
import app.network.interceptor.CacheControlInterceptor
import app.network.interceptor.ExceptionWrappingInterceptor
import app.network.interceptor.FormContentTypeInterceptor
import app.network.interceptor.HeaderInterceptor
import app.network.interceptor.LocaleHeaderInterceptor
import app.network.interceptor.ProviderHeaderInterceptor
import app.network.interceptor.RequestBuilderInterceptor
import app.network.interceptor.RetryHeaderInterceptor
import app.network.interceptor.SessionHeaderInterceptor
import app.network.interceptor.TokenRefreshAuthenticator
import app.network.interceptor.TracingHeaderInterceptor
import app.network.interceptor.UserAgentInterceptor
import com.pluto.plugins.network.okhttp.PlutoOkhttpInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * Factory class for creating OkHttpClient instances with various configurations.
 */
internal class HttpClientFactory {

    /**
     * Builds the base OkHttpClient.Builder with common settings like SSL, timeouts,
     * exception handling, user-agent and logging.
     */
    private fun buildBaseClientBuilder(
        techConfig: RefreshConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        userAgentInterceptor: UserAgentInterceptor,
        httpLoggingInterceptorLevel: HttpLoggingInterceptor.Level,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor
    ): OkHttpClient.Builder {
        // RequestCompletionInterceptor is added before the exception-wrapping interceptor here,
        // unlike in the create...Client methods, so in this chain it sits outside the
        // exception-wrapping interceptor and sees the response after it.
        val builder = OkHttpClient.Builder()

        // Create base logging interceptor with specified level
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            // The caller's level applies only when verbose is true; otherwise logging is NONE, so
            // createBodyLoggingBuilder and createHeadersLoggingBuilder yield equivalent builders
            // when verbose is false.
            if (techConfig.verbose) {
                setLevel(httpLoggingInterceptorLevel)
            } else {
                setLevel(HttpLoggingInterceptor.Level.NONE)
            }
        }

        // Configure the trust-all SSL setup only when the tech config enables it
        if (techConfig.autoRefresh) {
            // trustAllCerts[0] must exist and be an X509TrustManager: an empty array throws
            // ArrayIndexOutOfBoundsException and another TrustManager type throws
            // ClassCastException. This branch runs only when autoRefresh is true; when it is false
            // the factory, array and verifier are ignored and OkHttp keeps its platform defaults.
            builder.sslSocketFactory(
                trustAllSslSocketFactory,
                trustAllCerts[0] as X509TrustManager
            )
            builder.hostnameVerifier(hostnameVerifier)
        }

        // Apply interceptors to the builder
        builder
            .addInterceptor(RequestCompletionInterceptor())
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(userAgentInterceptor)



        // Apply the configured time setting in seconds
        return builder.callTimeout(
            techConfig.backoffSeconds.toLong(),
            TimeUnit.SECONDS
        )
    }

    /**
     * Builds a client with the token authenticator and the SessionHeaderInterceptor. The logging
     * interceptor keeps whatever level its caller gave it, for example one made by
     * createHttpLoggingInterceptor.
     */
    fun createAppClient(
        techConfig: RefreshConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        akamaiBotDetectionInterceptor: AkamaiRequestInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        tokenAuthenticator: TokenRefreshAuthenticator,
        requestInterceptor: RequestBuilderInterceptor,
        commonHeaderInterceptor: LocaleHeaderInterceptor,
        oneIdSsoHeaderInterceptor: SessionHeaderInterceptor,
        refreshTokenInterceptor: TracingHeaderInterceptor
    ): OkHttpClient {
        // For a request, the exception-wrapping interceptor runs first and
        // RequestCompletionInterceptor runs last among the fixed steps; responses pass back in
        // reverse. Logging comes after the header interceptors, so it records the headers they
        // added.
        val builder = OkHttpClient.Builder()
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(refreshTokenInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(commonHeaderInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(oneIdSsoHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(RequestCompletionInterceptor())


        // This interceptor is added after the fixed chain, so when loggingEnabled is true it runs
        // nearer the network than logging, and anything it adds to the request is absent from the
        // log.
        if (techConfig.loggingEnabled)
            builder.addInterceptor(akamaiBotDetectionInterceptor)



        // The same PlutoOkhttpInterceptor instance is added to every client built here whenever
        // hasNetwork is true. Placed last, it sees the request as every earlier interceptor left
        // it.
        if (techConfig.hasNetwork) {
            builder.addInterceptor(PlutoOkhttpInterceptor)
        }

        // Configure the trust-all SSL setup only when the tech config enables it
        if (techConfig.autoRefresh) {
            // This uses the same index and cast preconditions as buildBaseClientBuilder. OkHttp
            // needs the socket factory and its trust manager passed together in one call.
            builder.sslSocketFactory(
                trustAllSslSocketFactory,
                trustAllCerts[0] as X509TrustManager
            )
            builder.hostnameVerifier(hostnameVerifier)
        }

        // OkHttp calls the authenticator on a 401 response to obtain a retried request.
        // callTimeout bounds the whole call, including those retries and any redirects. For
        // example, a backoffSeconds of 20 gives a 20-second limit, 0 disables the limit, and a
        // negative value makes callTimeout throw IllegalArgumentException.
        return builder
            .authenticator(tokenAuthenticator)
            .callTimeout(
                techConfig.backoffSeconds.toLong(),
                TimeUnit.SECONDS
            )
            .build()
    }

    /**
     * The chain matches createAppClient except that HeaderInterceptor replaces
     * SessionHeaderInterceptor, ProviderHeaderInterceptor is appended, and no loggingEnabled-gated
     * interceptor is added.
     */
    fun createDpopClient(
        techConfig: RefreshConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        tokenAuthenticator: TokenRefreshAuthenticator,
        requestInterceptor: RequestBuilderInterceptor,
        commonHeaderInterceptor: LocaleHeaderInterceptor,
        accessTokenHeaderInterceptor: HeaderInterceptor,
        dPopHeaderInterceptor: ProviderHeaderInterceptor,
        refreshTokenInterceptor: TracingHeaderInterceptor
    ): OkHttpClient {
        // ProviderHeaderInterceptor comes after logging and RequestCompletionInterceptor, so any
        // header it sets does not appear in the logging interceptor's output.
        val builder = OkHttpClient.Builder()
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(refreshTokenInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(commonHeaderInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(accessTokenHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(RequestCompletionInterceptor())
            .addInterceptor(dPopHeaderInterceptor)

        if (techConfig.hasNetwork) {
            builder.addInterceptor(PlutoOkhttpInterceptor)
        }

        // Configure the trust-all SSL setup only when the tech config enables it
        if (techConfig.autoRefresh) {
            builder.sslSocketFactory(
                trustAllSslSocketFactory,
                trustAllCerts[0] as X509TrustManager
            )
            builder.hostnameVerifier(hostnameVerifier)
        }

        // The authenticator and timeout follow the same rules as in createAppClient; they are
        // builder settings, so their order relative to the interceptors does not matter.
        return builder
            .authenticator(tokenAuthenticator)
            .callTimeout(
                techConfig.backoffSeconds.toLong(),
                TimeUnit.SECONDS
            )
            .build()
    }

    /**
     * Adds to the caller's builder rather than a fresh one, so the timeout, SSL setup and
     * interceptors that builder already carries stay ahead of everything added here, and the
     * caller's builder itself is changed. This method sets no logging, user-agent interceptor or
     * call timeout, so those must already be on the passed builder.
     */
    fun configureAppClient(
        appConfig: ConfigBundle,
        clientBuilder: OkHttpClient.Builder,
        tokenAuthenticator: TokenRefreshAuthenticator,
        requestInterceptor: RequestBuilderInterceptor,
        commonHeaderInterceptor: LocaleHeaderInterceptor,
        techConfig: RefreshConfig,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        akamaiBotDetectionInterceptor: AkamaiRequestInterceptor,
        cacheControlHeaderInterceptor: CacheControlInterceptor,
        oneIdSsoHeaderInterceptor: SessionHeaderInterceptor,
        refreshTokenInterceptor: TracingHeaderInterceptor
    ): OkHttpClient {


        // The local name shadows the parameter but refers to the same object, because
        // OkHttpClient.Builder methods return the builder they were called on; each let only
        // decides whether to add one more step.
        val clientBuilder = clientBuilder
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .authenticator(tokenAuthenticator)
            .let { builder: OkHttpClient.Builder ->
                builder
                    .addInterceptor(refreshTokenInterceptor)
                    .addInterceptor(commonHeaderInterceptor)

            }

            .let { builder: OkHttpClient.Builder ->
                if (appConfig.feature.isOneIdSsoEnabled())
                    // When the feature check is true, SessionHeaderInterceptor runs after
                    // LocaleHeaderInterceptor; otherwise the builder passes through unchanged.
                    builder.addInterceptor(oneIdSsoHeaderInterceptor)
                else
                    builder
            }



            .let { builder: OkHttpClient.Builder ->
                if (appConfig.general.airline == "sn")
                    // The check uses case-sensitive string equality, so only exactly "sn" adds
                    // CacheControlInterceptor; "SN" or any other value skips it.
                    builder.addInterceptor(cacheControlHeaderInterceptor)
                else
                    builder
            }
            .addInterceptor(requestInterceptor)
        // RequestBuilderInterceptor lands after the optional header steps here, whereas
        // createAppClient places it directly after TracingHeaderInterceptor, so the two clients
        // run it in different positions.
        if (techConfig.loggingEnabled) {
            clientBuilder.addInterceptor(akamaiBotDetectionInterceptor)
        }


        if (techConfig.hasNetwork) {
            clientBuilder.addInterceptor(PlutoOkhttpInterceptor)
        }


        // build() copies the builder's settings, so later changes to the same builder do not
        // affect this client.
        return clientBuilder.build()
    }

    /**
     * No authenticator is set, so OkHttp's default returns a 401 response to the caller unchanged.
     * The chain carries HeaderInterceptor and RetryHeaderInterceptor but not
     * TracingHeaderInterceptor.
     */
    fun createOneIdClient(
        techConfig: RefreshConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        akamaiBotDetectionInterceptor: AkamaiRequestInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        accessTokenHeaderInterceptor: HeaderInterceptor,
        commonHeaderInterceptor: LocaleHeaderInterceptor,
        oneIdAddAdditionalInfoHeadersInterceptor: RetryHeaderInterceptor
    ): OkHttpClient {
        // RetryHeaderInterceptor is added after logging and RequestCompletionInterceptor, so its
        // headers are not logged.
        val builder = OkHttpClient.Builder()
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(accessTokenHeaderInterceptor)
            .addInterceptor(commonHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(RequestCompletionInterceptor())
            .addInterceptor(oneIdAddAdditionalInfoHeadersInterceptor)

        // When loggingEnabled is true, this interceptor and then, if hasNetwork is true,
        // PlutoOkhttpInterceptor follow the fixed chain in that order.
        if (techConfig.loggingEnabled) {
            builder.addInterceptor(akamaiBotDetectionInterceptor)
        }

        if (techConfig.hasNetwork) {
            builder.addInterceptor(PlutoOkhttpInterceptor)
        }

        // Configure the trust-all SSL setup only when the tech config enables it
        if (techConfig.autoRefresh) {
            builder.sslSocketFactory(
                trustAllSslSocketFactory,
                trustAllCerts[0] as X509TrustManager
            )
            builder.hostnameVerifier(hostnameVerifier)
        }

        // The timeout is the only builder setting besides SSL; with backoffSeconds at 15, the
        // entire call, including redirects, must finish within 15 seconds.
        return builder.callTimeout(
            techConfig.backoffSeconds.toLong(),
            TimeUnit.SECONDS
        ).build()
    }

    /**
     * This is the only client that combines the authenticator with HeaderInterceptor,
     * TracingHeaderInterceptor, RetryHeaderInterceptor and ProviderHeaderInterceptor, and the only
     * one that turns off redirect following.
     */
    fun createFullClient(
        techConfig: RefreshConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        userAgentInterceptor: UserAgentInterceptor,
        akamaiBotDetectionInterceptor: AkamaiRequestInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        accessTokenHeaderInterceptor: HeaderInterceptor,
        dPopHeaderInterceptor: ProviderHeaderInterceptor,
        commonHeaderInterceptor: LocaleHeaderInterceptor,
        tokenAuthenticator: TokenRefreshAuthenticator,
        refreshTokenInterceptor: TracingHeaderInterceptor,
        oneIdAddAdditionalInfoHeadersInterceptor: RetryHeaderInterceptor,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor
    ): OkHttpClient {
        // RetryHeaderInterceptor sits before RequestCompletionInterceptor here but after it in
        // createOneIdClient, and ProviderHeaderInterceptor is last among the fixed steps, after
        // logging.
        val builder = OkHttpClient.Builder()
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(refreshTokenInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(accessTokenHeaderInterceptor)
            .addInterceptor(commonHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(oneIdAddAdditionalInfoHeadersInterceptor)
            .addInterceptor(RequestCompletionInterceptor())
            .addInterceptor(dPopHeaderInterceptor)

        if (techConfig.loggingEnabled) {
            builder.addInterceptor(akamaiBotDetectionInterceptor)
        }

        if (techConfig.hasNetwork) {
            builder.addInterceptor(PlutoOkhttpInterceptor)
        }

        // Configure the trust-all SSL setup only when the tech config enables it
        if (techConfig.autoRefresh) {
            builder.sslSocketFactory(
                trustAllSslSocketFactory,
                trustAllCerts[0] as X509TrustManager
            )
            builder.hostnameVerifier(hostnameVerifier)
        }

        // With followRedirects(false), a 3xx response reaches the caller as is, while a 401 still
        // goes through the authenticator.
        return builder
            .callTimeout(
                techConfig.backoffSeconds.toLong(),
                TimeUnit.SECONDS
            )
            .authenticator(tokenAuthenticator)
            .followRedirects(false)
            .build()
    }

    /**
     * Builds a client without HeaderInterceptor and without an authenticator, so a 401 response
     * returns to the caller, while ProviderHeaderInterceptor is still applied.
     */
    fun createNoAuthClient(
        techConfig: RefreshConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        akamaiBotDetectionInterceptor: AkamaiRequestInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        commonHeaderInterceptor: LocaleHeaderInterceptor,
        oneIdAddAdditionalInfoHeadersInterceptor: RetryHeaderInterceptor,
        dPopHeaderInterceptor: ProviderHeaderInterceptor
    ): OkHttpClient {
        // The chain matches createOneIdClient minus HeaderInterceptor, with
        // ProviderHeaderInterceptor appended last, after logging.
        val builder = OkHttpClient.Builder()
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(commonHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(oneIdAddAdditionalInfoHeadersInterceptor)
            .addInterceptor(RequestCompletionInterceptor())
            .addInterceptor(dPopHeaderInterceptor)

        if (techConfig.loggingEnabled) {
            builder.addInterceptor(akamaiBotDetectionInterceptor)
        }

        if (techConfig.hasNetwork) {
            builder.addInterceptor(PlutoOkhttpInterceptor)
        }

        // The same autoRefresh gate and trustAllCerts[0] preconditions apply as in the other
        // create...Client methods.
        if (techConfig.autoRefresh) {
            builder.sslSocketFactory(
                trustAllSslSocketFactory,
                trustAllCerts[0] as X509TrustManager
            )
            builder.hostnameVerifier(hostnameVerifier)
        }

        // Only the timeout is set before build; for example, a backoffSeconds of 10 gives the call
        // a 10-second limit.
        return builder.callTimeout(
            techConfig.backoffSeconds.toLong(),
            TimeUnit.SECONDS
        ).build()
    }


    /**
     * Adds to the caller's builder and sets the authenticator on it, leaving any timeout or SSL
     * setup the builder already has in place. Calling it twice on one builder adds each
     * interceptor twice.
     */
    fun finishClient(
        clientBuilder: OkHttpClient.Builder,
        tokenAuthenticator: TokenRefreshAuthenticator,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        requestInterceptor: RequestBuilderInterceptor,
        commonHeaderInterceptor: LocaleHeaderInterceptor,
        techConfig: RefreshConfig,
        akamaiBotDetectionInterceptor: AkamaiRequestInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Logging is added after RequestBuilderInterceptor and LocaleHeaderInterceptor, so it
        // records the request as they changed it.
        val clientBuilder =
            clientBuilder
                .addInterceptor(okHttpExceptionHandlerInterceptor)
                .addInterceptor(requestInterceptor)
                .addInterceptor(commonHeaderInterceptor)
                .addInterceptor(httpLoggingInterceptor)

        if (techConfig.loggingEnabled) {
            clientBuilder.addInterceptor(akamaiBotDetectionInterceptor)
        }


        if (techConfig.hasNetwork) {
            clientBuilder.addInterceptor(PlutoOkhttpInterceptor)
        }


        // Setting the authenticator after the interceptors has no effect on their order; it
        // replaces any authenticator the passed builder carried.
        return clientBuilder.authenticator(tokenAuthenticator).build()
    }

    /**
     * Creates a configured HttpLoggingInterceptor based on the configuration.
     *
     * @param techConfig The configuration that decides the logging level
     * @return Configured HttpLoggingInterceptor
     */
    fun createHttpLoggingInterceptor(techConfig: RefreshConfig): HttpLoggingInterceptor {
        // The BODY level logs full request and response bodies only when verbose is true;
        // otherwise it is NONE. The result fits the httpLoggingInterceptor parameter of the
        // create...Client methods.
        return HttpLoggingInterceptor().apply {
            if (techConfig.verbose) {
                setLevel(HttpLoggingInterceptor.Level.BODY)
            } else {
                setLevel(HttpLoggingInterceptor.Level.NONE)
            }
        }
    }


    /**
     * Applies the base interceptors (exception handling, Request, Header, and optionally Akamai and Pluto)
     * to the client builder and builds the client.
     *
     * @param clientBuilder The builder to configure
     * @param techConfig The configuration bundle
     * @param akamaiBotDetectionInterceptor The Akamai interceptor
     * @param requestInterceptor The Request interceptor
     * @param commonHeaderInterceptor The Header interceptor
     * @return The built OkHttpClient
     */
    fun applyBaseInterceptors(
        clientBuilder: OkHttpClient.Builder,
        techConfig: RefreshConfig,
        akamaiBotDetectionInterceptor: AkamaiRequestInterceptor,
        requestInterceptor: RequestBuilderInterceptor,
        commonHeaderInterceptor: LocaleHeaderInterceptor,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
    ): OkHttpClient {
        // Unlike finishClient, this chain adds no logging interceptor and sets no authenticator,
        // so the passed builder must provide any it needs.
        val clientBuilder =
            clientBuilder
                .addInterceptor(okHttpExceptionHandlerInterceptor)
                .addInterceptor(requestInterceptor)
                .addInterceptor(commonHeaderInterceptor)

        if (techConfig.loggingEnabled) {
            clientBuilder.addInterceptor(akamaiBotDetectionInterceptor)
        }



        if (techConfig.hasNetwork) {
            clientBuilder.addInterceptor(PlutoOkhttpInterceptor)
        }

        // Builds from the caller's builder with whatever settings it already carries.
        return clientBuilder.build()
    }

    /**
     * Builds the base OkHttpClient.Builder with common settings like SSL, timeouts,
     * exception handling, user-agent and logging using BODY level.
     *
     * @param techConfig The configuration bundle
     * @param trustAllSslSocketFactory SSL socket factory
     * @param trustAllCerts Trust manager array
     * @param hostnameVerifier Hostname verifier
     * @param userAgentInterceptor User agent interceptor
     * @param okHttpExceptionHandlerInterceptor Exception handling interceptor
     * @return Configured OkHttpClient builder with body logging
     */
    fun createBodyLoggingBuilder(
        techConfig: RefreshConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        userAgentInterceptor: UserAgentInterceptor,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor
    ): OkHttpClient.Builder {
        // Passing BODY has an effect only when verbose is true, because buildBaseClientBuilder
        // otherwise sets NONE.
        return buildBaseClientBuilder(
            techConfig,
            trustAllSslSocketFactory,
            trustAllCerts,
            hostnameVerifier,
            userAgentInterceptor,
            HttpLoggingInterceptor.Level.BODY,
            okHttpExceptionHandlerInterceptor
        )
    }

    /**
     * Builds the base OkHttpClient.Builder with common settings like SSL, timeouts,
     * exception handling, user-agent and logging using HEADERS level.
     *
     * @param techConfig The configuration bundle
     * @param trustAllSslSocketFactory SSL socket factory
     * @param trustAllCerts Trust manager array
     * @param hostnameVerifier Hostname verifier
     * @param userAgentInterceptor User agent interceptor
     * @param okHttpExceptionHandlerInterceptor Exception handling interceptor
     * @return Configured OkHttpClient builder with headers logging
     */
    fun createHeadersLoggingBuilder(
        techConfig: RefreshConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        userAgentInterceptor: UserAgentInterceptor,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor
    ): OkHttpClient.Builder {
        // HEADERS logs request and response lines and headers without bodies, and only when
        // verbose is true.
        return buildBaseClientBuilder(
            techConfig,
            trustAllSslSocketFactory,
            trustAllCerts,
            hostnameVerifier,
            userAgentInterceptor,
            HttpLoggingInterceptor.Level.HEADERS,
            okHttpExceptionHandlerInterceptor
        )
    }

    /**
     * Builds a standard OkHttpClient with the given configuration builder.
     *
     * @param standardClientBuilder The builder to finalize
     * @param techConfig The configuration bundle
     * @param akamaiBotDetectionInterceptor The Akamai interceptor
     * @return Fully configured OkHttpClient
     */
    fun buildStandardClient(
        standardClientBuilder: OkHttpClient.Builder,
        techConfig: RefreshConfig,
        akamaiBotDetectionInterceptor: AkamaiRequestInterceptor
    ): OkHttpClient {

        // Only the loggingEnabled-gated interceptor is considered here, and it is appended to the
        // caller's builder, which this call changes.
        if (techConfig.loggingEnabled) {
            standardClientBuilder.addInterceptor(akamaiBotDetectionInterceptor)
        }



        return standardClientBuilder.build()
    }

    /** Creates a new ReentrantLock. */
    fun createLock(): ReentrantLock {
        // Each call returns a new, separate lock; nothing in this class uses it.
        return ReentrantLock()
    }

    /**
     * Builds a client with FormContentTypeInterceptor and ProviderHeaderInterceptor but without an
     * authenticator or an access-token header, so a 401 response returns to the caller.
     */
    fun createUdhClient(
        techConfig: RefreshConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        akamaiBotDetectionInterceptor: AkamaiRequestInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        udhHeaderInterceptor: FormContentTypeInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        dPopHeaderInterceptor: ProviderHeaderInterceptor
    ): OkHttpClient {
        // FormContentTypeInterceptor runs before logging, so its changes are logged, whereas
        // UserAgentInterceptor and ProviderHeaderInterceptor come after logging and do not appear
        // in the log.
        val builder = OkHttpClient.Builder()
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(udhHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(RequestCompletionInterceptor())
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(dPopHeaderInterceptor)



        if (techConfig.loggingEnabled)
            builder.addInterceptor(akamaiBotDetectionInterceptor)


        if (techConfig.hasNetwork) {
            builder.addInterceptor(PlutoOkhttpInterceptor)
        }

        // Configure the trust-all SSL setup only when the tech config enables it
        if (techConfig.autoRefresh) {
            builder.sslSocketFactory(
                trustAllSslSocketFactory,
                trustAllCerts[0] as X509TrustManager
            )
            builder.hostnameVerifier(hostnameVerifier)
        }

        // A negative backoffSeconds makes callTimeout throw IllegalArgumentException; 0 leaves the
        // call without a time limit.
        return builder.callTimeout(
            techConfig.backoffSeconds.toLong(),
            TimeUnit.SECONDS
        ).build()
    }
}
