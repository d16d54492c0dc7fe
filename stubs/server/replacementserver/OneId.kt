package replacementserver

import com.nimbusds.jose.crypto.ECDSAVerifier
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jwt.SignedJWT
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64

/**
 * The OneID authorization server of the replacement back end (standing in for the airline's OAuth 2.0 login server,
 * see [ReplacementServer]; the app's OneIdConfig points under {server}/oneid/): the authorization code flow with PKCE
 * of the app's AppAuth login, the refresh and revocation of its tokens, and the UDH single-sign-on token
 * (app.auth.token.UdhTokenApi), and the profile of the signed-in customer. Clients, the customer of the hosted login page and the lifetimes (seconds) come from
 * oneid.json; codes and tokens are random, kept in memory while the server runs.
 */
class OneId(private val data: ServerData) {

    /** An answer: HTTP status, JSON body, where a redirect sends the browser, and its headers. */
    class Answer(val status: Int, val body: Any?, val location: String? = null, val headers: Map<String, String> = emptyMap())

    private class Grant(val clientId: String, val redirectUri: String, val challenge: String?, val method: String, val expires: Instant)

    /** [jkt]: the thumbprint of the key a DPoP-bound token is bound to (RFC 9449), null for a Bearer token. */
    private class Issued(val clientId: String, val ucid: String, val expires: Instant, val jkt: String? = null)

    private val random = SecureRandom()
    private val codes = mutableMapOf<String, Grant>()
    private val accessTokens = mutableMapOf<String, Issued>()
    private val refreshTokens = mutableMapOf<String, Issued>()
    /** The bookings added to the customer's profile, as requested (bookingCode, lastName). */
    private val profileBookings = mutableListOf<Map<String, Any?>>()
    /** The nonce the proofs of resource requests must carry (RFC 9449 9). */
    private val nonce = token()

    private val settings get() = data.obj("oneid.json")

    /**
     * GET ac/authorize: the hosted login page. Its user signs in as the customer of oneid.json at once; the browser
     * goes back to the client's redirect URI with a one-time code and the request's state. An unknown client or a
     * redirect URI the client has not registered is answered here (400), other faults go back to the redirect URI as
     * error (RFC 6749 4.1.2.1).
     */
    @Synchronized
    fun authorize(query: Map<String, String>, now: Instant): Answer {
        val client = client(query["client_id"]) ?: return Answer(400, error("invalid_client", "unknown client ${query["client_id"]}"))
        val redirectUri = query["redirect_uri"]
        if (redirectUri == null || redirectUri !in (client["redirectUris"] as List<*>)) {
            return Answer(400, error("invalid_request", "redirect_uri not registered: $redirectUri"))
        }
        val state = query["state"]?.let { "&state=" + encode(it) }.orEmpty()
        val method = query["code_challenge_method"] ?: "plain"
        val scopes = query["scope"].orEmpty().split(' ').filter { it.isNotEmpty() }
        val fault = when {
            query["response_type"] != "code" -> "unsupported_response_type"
            method != "S256" && method != "plain" -> "invalid_request"
            scopes.any { it !in (client["scopes"] as List<*>) } -> "invalid_scope"
            else -> null
        }
        if (fault != null) return Answer(302, null, "$redirectUri${separator(redirectUri)}error=$fault$state")
        val code = token()
        codes[code] = Grant(client["clientId"] as String, redirectUri, query["code_challenge"], method, now.plusSeconds(seconds("codeSeconds")))
        return Answer(302, null, "$redirectUri${separator(redirectUri)}code=$code$state")
    }

    /**
     * POST ac/token (form): grant_type authorization_code (code, redirect_uri, client_id, code_verifier) or
     * refresh_token (refresh_token, client_id). A code is good once, before it expires, for the client and redirect
     * URI it was issued to, with the verifier of its challenge. The answer carries the customer's ucid next to the
     * tokens; a DPoP proof in [dpop] binds the tokens to its key (token_type DPoP), and those of a refresh stay bound to it.
     */
    @Synchronized
    fun token(form: Map<String, String>, dpop: String?, now: Instant): Answer {
        val clientId = form["client_id"]
        if (client(clientId) == null) return Answer(401, error("invalid_client", "unknown client $clientId"))
        return when (form["grant_type"]) {
            "authorization_code" -> {
                val grant = codes.remove(form["code"].orEmpty())
                when {
                    grant == null || grant.expires.isBefore(now) -> Answer(400, error("invalid_grant", "unknown, used or expired code"))
                    grant.clientId != clientId || grant.redirectUri != form["redirect_uri"] ->
                        Answer(400, error("invalid_grant", "code issued to another client or redirect_uri"))
                    !verifies(grant, form["code_verifier"]) -> Answer(400, error("invalid_grant", "code_verifier does not match the code_challenge"))
                    else -> Answer(200, tokens(clientId!!, customerUcid(), thumbprint(dpop), now, newRefreshToken = true))
                }
            }
            "refresh_token" -> {
                val issued = refreshTokens[form["refresh_token"].orEmpty()]
                when {
                    issued == null || issued.expires.isBefore(now) -> Answer(400, error("invalid_grant", "unknown, revoked or expired refresh token"))
                    issued.clientId != clientId -> Answer(400, error("invalid_grant", "refresh token issued to another client"))
                    else -> Answer(200, tokens(clientId!!, issued.ucid, issued.jkt, now, newRefreshToken = false))
                }
            }
            else -> Answer(400, error("unsupported_grant_type", "grant_type ${form["grant_type"]}"))
        }
    }

    /** POST ac/revoke (form: token, token_type_hint, client_id): the token is no longer good; 200 also for an unknown one (RFC 7009). */
    @Synchronized
    fun revoke(form: Map<String, String>): Answer {
        if (client(form["client_id"]) == null) return Answer(401, error("invalid_client", "unknown client ${form["client_id"]}"))
        val token = form["token"].orEmpty()
        refreshTokens.remove(token)
        accessTokens.remove(token)
        return Answer(200, emptyMap<String, Any?>())
    }

    /** POST /oauth2/udh/token with "Authorization: Bearer|DPoP {access token}": a UDH SSO token for a valid access token, else 401. */
    @Synchronized
    fun udhToken(authorization: String?, now: Instant): Answer {
        val accessToken = authorization?.substringAfter(' ', "")
        val issued = accessTokens[accessToken.orEmpty()]
        if (issued == null || issued.expires.isBefore(now)) return Answer(401, error("invalid_token", "no valid access token"))
        return Answer(200, mapOf("access_token" to token(), "token_type" to "Bearer", "expires_in" to seconds("ssoTokenSeconds")))
    }

    /**
     * GET {api}/pis/v1/profile/info with the Authorization header of a profile request (app.profile.ProfileDataService):
     * the profile of the customer the access token was issued for (ProfileDataResponse), else 401.
     */
    @Synchronized
    fun profileInfo(authorization: String?, proof: String?, now: Instant): Answer {
        val issued = accessTokens[authorization?.substringAfter(' ', "").orEmpty()]
        if (issued == null || issued.expires.isBefore(now)) return Answer(401, error("invalid_token", "no valid access token"))
        proofFault(issued, authorization!!, proof, "GET")?.let { return it }
        val customer = settings["customer"] as Map<*, *>
        if (customer["ucid"] != issued.ucid) return Answer(404, error("not_found", "no profile for ${issued.ucid}"))
        return Answer(200, customer["profile"])
    }

    /**
     * POST {api}/bis/v5/booking/addToProfile (app.profile.trips.ProfileBookingsService, AddBookingToProfileRequest) with
     * the Authorization header of a profile request: a booking of bookings.json that [verified] matches (code and a
     * passenger's name) is added to the signed-in customer's profile (AddBookingWithMilesResponse); its miles go to the
     * customer's account (addFqtv) only when that passenger is the customer, else error 4001 (name mismatch).
     * Without a valid access token 401; no matching booking 400 (BookingProfileServiceError).
     */
    @Synchronized
    fun addBookingToProfile(authorization: String?, proof: String?, request: Map<String, Any?>?, verified: Map<String, Any?>?, now: Instant): Answer {
        val issued = accessTokens[authorization?.substringAfter(' ', "").orEmpty()]
        if (issued == null || issued.expires.isBefore(now)) return Answer(401, error("invalid_token", "no valid access token"))
        proofFault(issued, authorization!!, proof, "POST")?.let { return it }
        if (request == null || verified == null) return Answer(400, mapOf("name" to "BookingNotFound", "statusCode" to 400))
        val profile = (settings["customer"] as Map<*, *>)["profile"] as Map<*, *>
        val isCustomer = profile["firstName"] == verified["firstName"] && profile["lastName"] == verified["lastName"]
        val withMiles = request["addFqtv"] == true
        val errors = if (withMiles && !isCustomer) listOf(mapOf("code" to "4001", "title" to "Name mismatch", "detail" to "The passenger is not the profile's member")) else emptyList()
        profileBookings += mapOf("bookingCode" to verified["bookingCode"], "lastName" to verified["lastName"])
        return Answer(200, mapOf("pnrAdded" to true, "fqtvAdded" to (withMiles && isCustomer), "errors" to errors))
    }

    /**
     * GET {api}/bis/v5/bookingDetails/profile (app.profile.trips.ProfileBookingsService, BookingProfileResponse) with the
     * Authorization header of a profile request: the trips of the bookings added to the profile ([Bookings]); without a
     * valid access token 401.
     */
    @Synchronized
    fun profileTrips(authorization: String?, proof: String?, bookings: Bookings, now: Instant, base: String): Answer {
        val issued = accessTokens[authorization?.substringAfter(' ', "").orEmpty()]
        if (issued == null || issued.expires.isBefore(now)) return Answer(401, error("invalid_token", "no valid access token"))
        proofFault(issued, authorization!!, proof, "GET")?.let { return it }
        return Answer(200, bookings.tripsOf(profileBookings.distinct(), now, base) + ("bookingFacts" to null))
    }

    private fun tokens(clientId: String, ucid: String, jkt: String?, now: Instant, newRefreshToken: Boolean): Map<String, Any?> {
        val accessToken = token()
        accessTokens[accessToken] = Issued(clientId, ucid, now.plusSeconds(seconds("accessTokenSeconds")), jkt)
        val answer = mutableMapOf<String, Any?>(
            "access_token" to accessToken,
            "token_type" to if (jkt == null) "Bearer" else "DPoP",
            "expires_in" to seconds("accessTokenSeconds"),
            "ucid" to ucid,
        )
        if (newRefreshToken) {
            val refreshToken = token()
            refreshTokens[refreshToken] = Issued(clientId, ucid, now.plusSeconds(seconds("refreshTokenSeconds")), jkt)
            answer["refresh_token"] = refreshToken
            answer["refresh_expires_in"] = seconds("refreshTokenSeconds")
        }
        return answer
    }

    /** The thumbprint of the key that signed the DPoP [proof]; null without one. */
    private fun thumbprint(proof: String?): String? =
        proof?.let { runCatching { (SignedJWT.parse(it).header.jwk as ECKey).computeThumbprint().toString() }.getOrNull() }

    /**
     * Why a resource request of [method] with [authorization] and DPoP [proof] is refused (RFC 9449 7.1), null when it is
     * not: a DPoP-bound token needs the DPoP scheme and a proof (typ dpop+jwt) signed by the key it is bound to, for the
     * request's method, with the token's hash (ath); a proof without the server's nonce is answered with it (400
     * use_dpop_nonce and its DPoP-Nonce header), for the client to send the request again with a proof that carries it.
     */
    private fun proofFault(issued: Issued, authorization: String, proof: String?, method: String): Answer? {
        if (issued.jkt == null) return null
        val token = authorization.substringAfter(' ')
        val jwt = proof?.let { runCatching { SignedJWT.parse(it) }.getOrNull() }
        val key = jwt?.header?.jwk as? ECKey
        val claims = runCatching { jwt?.jwtClaimsSet }.getOrNull()
        return when {
            !authorization.startsWith("DPoP ") || key == null || claims == null || jwt?.header?.type?.type != "dpop+jwt" ||
                key.computeThumbprint().toString() != issued.jkt || jwt?.verify(ECDSAVerifier(key)) != true || claims.getStringClaim("htm") != method ||
                claims.getStringClaim("ath") != Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(token.toByteArray())) ->
                Answer(401, error("invalid_dpop_proof", "no DPoP proof of the token's key for this request"))
            claims?.getStringClaim("nonce") != nonce -> Answer(400, error("use_dpop_nonce", "the proof needs the server's nonce"), headers = mapOf("DPoP-Nonce" to nonce))
            else -> null
        }
    }

    private fun verifies(grant: Grant, verifier: String?): Boolean = when {
        grant.challenge == null -> true
        verifier == null -> false
        grant.method == "S256" -> Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))) == grant.challenge
        else -> verifier == grant.challenge
    }

    private fun client(clientId: String?): Map<*, *>? =
        (settings["clients"] as List<*>).map { it as Map<*, *> }.firstOrNull { it["clientId"] == clientId }

    private fun customerUcid(): String = (settings["customer"] as Map<*, *>)["ucid"] as String

    private fun seconds(name: String): Long = (settings[name] as Number).toLong()

    private fun token(): String = ByteArray(24).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    private fun separator(uri: String) = if ('?' in uri) "&" else "?"

    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")

    private fun error(code: String, description: String) = mapOf("error" to code, "error_description" to description)
}
