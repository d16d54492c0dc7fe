/*
 * Adds cache-control headers from two providers to every outgoing request, logs the request and
 * its header names, then passes it on. Either provider may return nothing, in which case that
 * header is skipped.
 */
package app.network.interceptor

import cachecontrol.CacheControlHeaderProvider
import cachecontrol.CustomCacheControlHeaderProvider
import header.RequestHeader
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CacheControlInterceptor(
    private val cacheControlRequestHeaderProvider: CacheControlHeaderProvider,
    private val customCacheControlRequestHeaderProvider: CustomCacheControlHeaderProvider
) : Interceptor {

    /**
     * Nullable overload: a null header leaves the builder unchanged; otherwise it appends, so a
     * header of the same name already on the request stays as well.
     */
    private fun Request.Builder.addHeader(requestHeader: RequestHeader?): Request.Builder {
        return requestHeader?.let { addHeader(it.name, it.value) } ?: this
    }

    private fun Request.applyCacheControl() =
        newBuilder()
            .addHeader(cacheControlRequestHeaderProvider.provideCacheControlHeader())
            .addHeader(customCacheControlRequestHeaderProvider.provideCustomCacheControlHeader())
            .build()
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request().applyCacheControl()
        Logger.debug("Request: $request")
        // Only header names are logged, values may hold keys or tokens
        Logger.debug("Request headers: ${request.headers.names()}")
        return chain.proceed(request)
    }
}
