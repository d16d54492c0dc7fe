/*
 * Builds signed DPoP proof JWTs. signDpopProof puts the public key in an ES256 header, takes its
 * claims from buildClaims, signs with the same key's private part and returns the compact form.
 * buildClaims hashes the access token through accessTokenHash only when one is given.
 */
package dpop

import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.crypto.ECDSASigner
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import org.joda.time.DateTime

class DpopProofFactory(
    private val now: dagger.Lazy<DateTime>,
) {
    /**
     * Leaving out accessToken and nonce gives a proof with neither an ath nor a nonce claim.
     */
    fun createDpopProof(
        ecKey: ECKey,
        htm: String,
        htu: String,
        accessToken: String? = null,
        nonce: String? = null,
    ): String = signDpopProof(ecKey, htm, htu, accessToken, nonce)

    fun signDpopProof(
        ecKey: ECKey,
        htm: String,
        htu: String,
        accessToken: String?,
        nonce: String?,
    ): String {
        // The typ header is "dpop+jwt", and the header also carries ecKey.toPublicJWK(), the same value
        // publicKeyJson serialises.
        val header = JWSHeader.Builder(JWSAlgorithm.ES256)
            .type(JOSEObjectType("dpop+jwt"))
            .jwk(ecKey.toPublicJWK())
            .build()

        val claims = buildClaims(
            accessToken = accessToken,
            htm = htm,
            htu = htu,
            nonce = nonce
        )

        // jwt.serialize() is read only after jwt.sign has run with the private key; keep that order.
        val jwt = SignedJWT(header, claims)
        // ES256 needs a P-256 key that holds its private part.
        jwt.sign(ECDSASigner(ecKey.toECPrivateKey()))
        return jwt.serialize()
    }

    @Throws(NoSuchAlgorithmException::class)
    fun buildClaims(
        accessToken: String?,
        htm: String,
        htu: String,
        nonce: String?
    ): JWTClaimsSet = JWTClaimsSet.Builder().apply {
        // A fresh random UUID gives each proof its own jti, even for identical requests.
        jwtID(UUID.randomUUID().toString())
        claim("htm", htm)
        claim("htu", htu)
        issueTime(now.get().toDate())
        // A null value adds no claim at all, rather than a claim set to null.
        accessToken?.also { claim("ath", accessTokenHash(accessToken)) }
        nonce?.also { claim("nonce", nonce) }
    }.build()

    // Value of the "ath" claim: SHA-256 digest of the access token, base64-encoded
    @Throws(NoSuchAlgorithmException::class)
    fun accessTokenHash(accessToken: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(accessToken.toByteArray(Charsets.UTF_8))
        // Base64URL.encode uses the URL-safe alphabet without padding, so the 32-byte digest
        // becomes 43 characters.
        return Base64URL.encode(hashBytes).toString()
    }

    /**
     * Only public parameters appear, matching the jwk header that signDpopProof writes.
     */
    @Throws(JOSEException::class)
    fun publicKeyJson(ecKey: ECKey): String = ecKey.toPublicJWK().toJSONString()
}
