/*
 * Builds DPoP proof strings through the proof factory, always signing with the key held by
 * ECKeysStorage. Both proof methods share one cached nonce: a supplied nonce replaces it, and a
 * null nonce falls back to the last one seen. Clearing resets that nonce together with the stored
 * keys.
 */
package app.dpop

import com.nimbusds.jose.JOSEException
import dpop.DpopProofFactory

class DPopHeaderProviderImpl(
    private val keysStorage: ECKeysStorage,
    private val jwtGenerator: DpopProofFactory
) : DPopHeaderProvider {

    private var cachedNonce: String? = null

    override fun provideDPopHeader(htm: String, htu: String, nonce: String?): String {
        // For example, a call with nonce n1 followed by a call with null sends n1 both times.
        if (nonce != null) cachedNonce = nonce
        return jwtGenerator.createDpopProof(
            ecKey = keysStorage.key,
            htm = htm,
            htu = htu,
            nonce = nonce ?: cachedNonce
        )
    }

    override suspend fun clearDPopKeys() {
        cachedNonce = null
        keysStorage.clearKeys()
    }

    override fun provideDPopHeaderProtected(
        htm: String,
        htu: String,
        accessToken: String,
        nonce: String?
    ): String {
        if (nonce != null) cachedNonce = nonce
        return jwtGenerator.createDpopProof(
            ecKey = keysStorage.key,
            htm = htm,
            htu = htu,
            accessToken = accessToken,
            nonce = nonce ?: cachedNonce
        )
    }

    @Throws(JOSEException::class)
    override fun provideClientAssertion(): String {
        return jwtGenerator.publicKeyJson(keysStorage.key)
    }
}
