/*
 * Appends a form-urlencoded Content-Type to each request; addHeader keeps any Content-Type already
 * present alongside it.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class FormContentTypeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .build()
        return chain.proceed(request)
    }
}
