package app.auth.interceptors

import LC.B_2
import LC.D_2
import LC.w_2
import app.config.FeatureFlags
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

    override fun intercept(chain: w_2.a_2): D_2 {
        val request = chain.i()

        // With the flag off, the request is sent untouched and no retry is made.
        return if (featureConfig.isDPoPEnabled()) {
            val signedRequest = request.signRequest()
            val response = chain.b(signedRequest)

            // At most one retry. The second response is returned as is, even if it asks for a
            // nonce again.
            if (response.shouldHandleNonce()) {
                // Without a DPoP-Nonce header, the original 400 response is returned.
                response.p(DPOP_NONCE)?.let { nonce ->
                    val optimizedRequest = signedRequest.signRequestWithNonce(nonce)
                    // The first response is closed before the retry so it is not left open.
                    response.close()
                    return chain.b(optimizedRequest)
                }
            }

            response
        } else {
            chain.b(request)
        }
    }

    // A 400 response whose body mentions "use_dpop_nonce" asks for a retry with a nonce.
    private fun D_2.shouldHandleNonce(): Boolean =
        e() == 400 && a()?.m()?.contains("use_dpop_nonce") == true

    private fun B_2.signRequest(): B_2 {
        // A token is taken only from a header that starts with "DPoP", e.g. "DPoP abc" yields
        // "abc". Any other header gets the proof without a token.
        val accessToken = d(HEADER_AUTHORIZATION)
            ?.takeIf { it.startsWith(DPOP_TOKEN_SCHEME) }
            ?.substringAfter(DPOP_TOKEN_SCHEME)
            ?.trim()

        return if (accessToken != null) {
            withDPoPHeader(
                dPopRepository.provideDPopHeaderProtected(
                    g(),
                    j().toString(),
                    accessToken,
                ),
            )
        } else {
            withDPoPHeader(
                dPopRepository.provideDPopHeader(
                    g(),
                    j().toString(),
                ),
            )
        }
    }

    private fun B_2.signRequestWithNonce(nonce: String): B_2 {
        val accessToken = d(HEADER_AUTHORIZATION)
            ?.substringAfter(DPOP_TOKEN_SCHEME)
            ?.trim()

        return withDPoPHeader(
            if (accessToken != null) {
                dPopRepository.provideDPopHeaderProtected(
                    g(),
                    j().toString(),
                    accessToken,
                    nonce,
                )
            } else {
                dPopRepository.provideDPopHeader(g(), j().toString(), nonce)
            },
        )
    }

    private fun B_2.withDPoPHeader(dpopHeader: String): B_2 =
        h().d(DPOP_HEADER, dpopHeader).b()

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val DPOP_TOKEN_SCHEME = "DPoP"
        private const val DPOP_NONCE = "DPoP-Nonce"
        private const val DPOP_HEADER = "dpop"
    }
}
