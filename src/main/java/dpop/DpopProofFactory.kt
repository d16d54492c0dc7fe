package dpop

import Yv.f_2
import Yv.g_2
import Yv.h_2
import bC.d_2
import com.nimbusds.jose.JOSEException
import ew.b_2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import org.joda.time.DateTime

class DpopProofFactory(
    private val now: rA.a_2<DateTime>,
) {
    fun createDpopProof(
        ecKey: b_2,
        htm: String,
        htu: String,
        accessToken: String? = null,
        nonce: String? = null,
    ): String = signDpopProof(ecKey, htm, htu, accessToken, nonce)

    fun signDpopProof(
        ecKey: b_2,
        htm: String,
        htu: String,
        accessToken: String?,
        nonce: String?,
    ): String {
        // The typ header is "dpop+jwt", and the header also carries ecKey.F(), the same value
        // publicKeyJson serialises.
        val header = h_2.a_2(g_2.j)
            .c(f_2("dpop+jwt"))
            .b(ecKey.F())
            .a()

        val claims = buildClaims(
            accessToken = accessToken,
            htm = htm,
            htu = htu,
            nonce = nonce
        )

        // jwt.j() is read only after jwt.l has run with ecKey.B(); keep that order.
        val jwt = pw.b_2(header, claims)
        jwt.l(Zv.a_2(ecKey.B()))
        return jwt.j()
    }

    @Throws(NoSuchAlgorithmException::class)
    fun buildClaims(
        accessToken: String?,
        htm: String,
        htu: String,
        nonce: String?
    ): pw.a_2 = pw.a_2.b_2().apply {
        // A fresh random UUID per proof, so no two proofs share an identifier.
        d(UUID.randomUUID().toString())
        b("htm", htm)
        b("htu", htu)
        // Issue time comes from the injected clock, so tests can fix it.
        c(now.get().toDate())
        // ath and nonce are written only when given; null leaves the claim out entirely.
        accessToken?.also { b("ath", accessTokenHash(accessToken)) }
        nonce?.also { b("nonce", nonce) }
    }.a()

    // Value of the "ath" claim: SHA-256 digest of the access token, base64-encoded
    @Throws(NoSuchAlgorithmException::class)
    fun accessTokenHash(accessToken: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(accessToken.toByteArray(d_2.b))
        return FA.a_2.d.l(hashBytes)
    }

    @Throws(JOSEException::class)
    fun publicKeyJson(ecKey: b_2): String = ecKey.F().a().toString()
}
