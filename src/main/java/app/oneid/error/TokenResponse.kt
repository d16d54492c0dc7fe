/*
 * Holds the nullable fields of a token response and gives them value semantics. equals and
 * hashCode cover all five fields, so two responses with the same values match as map keys or set
 * members. toString keeps the values out of log text.
 */
package app.oneid.error

import app.booking.AppConfig

class TokenResponse(
    val accessToken: String?,
    val accessTokenExpirationTime: Long?,
    val refreshToken: String?,
    val scope: String?,
    val additionalParameters: Map<String, String>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenResponse) return false

        if (accessToken != other.accessToken) return false
        if (accessTokenExpirationTime != other.accessTokenExpirationTime) return false
        if (refreshToken != other.refreshToken) return false
        if (scope != other.scope) return false
        // Maps compare by their entries, so maps with the same key-value pairs are equal whatever
        // their implementation.
        if (additionalParameters != other.additionalParameters) return false

        return true
    }

    /**
     * Kotlin's nullable hashCode gives 0 for a null field, so a response with every field null
     * hashes to 0. Fields are folded with 31 in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + accessTokenExpirationTime.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + additionalParameters.hashCode()
        return result
    }

    // Token values are masked unless AppConfig.isDebug() is set
    override fun toString(): String {
        return if (AppConfig.isDebug()) {
            "TokenResponse(accessToken=$accessToken, " +
                    "accessTokenExpirationTime=$accessTokenExpirationTime, " +
                    "refreshToken=$refreshToken, " +
                    "scope=$scope, " +
                    "additionalParameters=$additionalParameters)"
        } else {
            "TokenResponse(accessToken=█████, " +
                    "accessTokenExpirationTime=█████, " +
                    "refreshToken=█████, " +
                    "scope=█████, " +
                    "additionalParameters=█████)"
        }
    }
}
