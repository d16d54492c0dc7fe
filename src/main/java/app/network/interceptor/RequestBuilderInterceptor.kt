/*
 * Runs each request through RequestBuilder.buildRequest so the common headers are added before it
 * proceeds.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class RequestBuilderInterceptor(
    private val requestBuilder: RequestBuilder
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            requestBuilder.buildRequest(request = chain.request())
        )
    }
}
