package app.dpop

import com.nimbusds.jose.JOSEException

interface DPopHeaderProvider {

    /**
     * Produces a fresh JWT
     *
     * @param htm  HTTP method, e.g. GET or POST
     * @param htu  If the HTTP request, from which the DPoP Proof was requested, that includes a query
     * string, the query parameter name/value pairs MUST NOT be included when producing the
     * htu claim.
     * @param nonce optional nonce to include in the JWT
     * @return the JWT as in a String format
     */
    fun provideDPopHeader(htm: String, htu: String, nonce: String? = null): String

    /**
     * Suspends, as implementations may do storage work to remove the keys.
     */
    suspend fun clearDPopKeys()

    /**
     * Variant of provideDPopHeader that also passes the access token into the proof.
     */
    fun provideDPopHeaderProtected(
        htm: String,
        htu: String,
        accessToken: String,
        nonce: String? = null
    ): String

    @Throws(JOSEException::class)
    fun provideClientAssertion(): String
}
