package app.network.core

import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each call when its response arrives: method, URL, status and the time it took.
 */
class RequestCompletionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Logger.debug("Request completed: ${request.method} ${request.url} -> ${response.code} in ${(System.nanoTime() - start) / 1_000_000} ms")
        return response
    }
}
