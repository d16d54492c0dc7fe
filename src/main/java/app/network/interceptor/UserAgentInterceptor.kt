/*
 * Sets User-Agent on each request to the builder's string, read afresh through the getter on every
 * call; header() replaces any User-Agent already there.
 */
package app.network.interceptor

import app.booking.mapper.UserAgentBuilder
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgentCreator: UserAgentBuilder) : Interceptor {

    private fun proceedWithUserAgent(chain: Interceptor.Chain, userAgentString: String): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", userAgentString)
                .build()
        )

    private val userAgent
        get() = userAgentCreator.getUserAgent()

    override fun intercept(chain: Interceptor.Chain): Response = proceedWithUserAgent(chain, userAgent)
}
