/*
 * Adds Accept-Language, Accept and Content-Type headers to each request before proceeding.
 * Accept-Language comes from the resolver's supported locales, turned into language tags and
 * handed as a list to the header value mapper. It is recomputed for every request.
 */
package app.network.interceptor

import app.locale5.LocaleResolver
import header.HeaderValueMapper
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class LocaleHeaderInterceptor(
    private val localeProvider: LocaleResolver,
    private val headerValueMapper: HeaderValueMapper
) : Interceptor {

    private val Iterable<Locale>.acceptLanguage: String
        get() = map(Locale::toLanguageTag).let(headerValueMapper::toHeaderValue)

    private val locales: String
        get() = localeProvider.supportedLocales.acceptLanguage

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("Accept-Language", locales)
            .addHeader("Accept", "*/*")
            .addHeader("Content-Type", "application/json")
            .build()
        return chain.proceed(request)
    }
}
