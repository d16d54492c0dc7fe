/*
 * When the DPoP flag is on, attaches a dpop proof header to each request. If the server answers
 * 400 asking for a nonce, it re-signs the request with the DPoP-Nonce value from that response and
 * sends it once more. The proof is bound to the access token only when the request already carries
 * a DPoP Authorization header, so that header must be set before this interceptor runs. With the
 * flag off, requests pass through untouched.
 */
package app.auth.interceptors

import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor
import app.config2.FeatureFlags2 as FeatureFlags
import app.dpop.DPopHeaderProvider
import app.network.interceptor.ProviderHeaderInterceptor

/**
 * Adds a DPoP proof header to requests when DPoP is enabled and retries once with the
 * server-provided nonce when the server asks for one.
 */
class DPoPNonceInterceptor(
    private val dPopRepository: DPopHeaderProvider,
    private val featureConfig: FeatureFlags,
) : ProviderHeaderInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return if (featureConfig.isDpopEnabled()) {
            val signedRequest = request.signRequest()
            val response = chain.proceed(signedRequest)

            // Only one retry is made: the second response is returned as is, even if it asks for a
            // nonce again. A 400 with no DPoP-Nonce header is returned unchanged.
            if (response.shouldHandleNonce()) {
                response.header(DPOP_NONCE)?.let { nonce ->
                    val optimizedRequest = signedRequest.signRequestWithNonce(nonce)
                    // The first response is closed before proceeding again, because OkHttp does
                    // not allow another proceed on the chain while the earlier response is still
                    // open.
                    response.close()
                    return chain.proceed(optimizedRequest)
                }
            }

            response
        } else {
            chain.proceed(request)
        }
    }

    // A 400 response whose body mentions "use_dpop_nonce" asks for a retry with a nonce.
    private fun Response.shouldHandleNonce(): Boolean =
        code == 400 && peekBody(Long.MAX_VALUE).string().contains("use_dpop_nonce")

    private fun Request.signRequest(): Request {
        // For the value DPoP abc this gives abc, since the prefix is matched without its space and
        // trim removes it. A Bearer header or no header gives null, which leads to a proof that is
        // not bound to a token.
        val accessToken = header(HEADER_AUTHORIZATION)
            ?.takeIf { it.startsWith(DPOP_TOKEN_SCHEME) }
            ?.substringAfter(DPOP_TOKEN_SCHEME)
            ?.trim()

        return if (accessToken != null) {
            withDPoPHeader(
                dPopRepository.provideDPopHeaderProtected(
                    method,
                    url.toString(),
                    accessToken,
                ),
            )
        } else {
            withDPoPHeader(
                dPopRepository.provideDPopHeader(
                    method,
                    url.toString(),
                ),
            )
        }
    }

    private fun Request.signRequestWithNonce(nonce: String): Request {
        val accessToken = header(HEADER_AUTHORIZATION)
            ?.takeIf { it.startsWith(DPOP_TOKEN_SCHEME) }
            ?.substringAfter(DPOP_TOKEN_SCHEME)
            ?.trim()

        return withDPoPHeader(
            if (accessToken != null) {
                dPopRepository.provideDPopHeaderProtected(
                    method,
                    url.toString(),
                    accessToken,
                    nonce,
                )
            } else {
                dPopRepository.provideDPopHeader(method, url.toString(), nonce)
            },
        )
    }

    /**
     * header, unlike addHeader, replaces an earlier dpop value, so the nonce retry carries only
     * the new proof.
     */
    private fun Request.withDPoPHeader(dpopHeader: String): Request =
        newBuilder().header(DPOP_HEADER, dpopHeader).build()

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val DPOP_TOKEN_SCHEME = "DPoP"
        private const val DPOP_NONCE = "DPoP-Nonce"
        private const val DPOP_HEADER = "dpop"
    }
}
