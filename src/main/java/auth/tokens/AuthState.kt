/*
 * Represents the credential states of a session as a closed set of three variants: a login
 * identifier with a password, a OneId SSO token with a customer id and token pair, and a customer
 * id with a token pair alone. Each variant gives value equality over all of its fields and a
 * matching hashCode. ProfileCredentials masks its own fields outside debug. The other variants
 * build their strings from each field's own toString, and for the two token types that toString
 * already masks.
 */
package auth.tokens

import app.booking.AppConfig
import oneid.OneIdToken
import profile2.UniqueCustomerId

public sealed class AuthState {
    public class ProfileCredentials protected constructor() : AuthState() {
        /**
         * Readable from outside but assignable only inside this class. equals, hashCode and
         * toString read it together with password, and reading either lateinit field before it is
         * assigned throws UninitializedPropertyAccessException.
         */
        public final lateinit var emailOrMMNumber: String
            private set

        private lateinit var password: String

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is AuthState.ProfileCredentials) {
                return false
            } else {
                if (!(this.emailOrMMNumber == other.emailOrMMNumber)) {
                    return false
                }

                return this.password == other.password
            }
        }

        override fun hashCode(): Int {
            val result: Int = this.emailOrMMNumber.hashCode()
            return result * 31 + this.password.hashCode()
        }

        /**
         * When AppConfig.isDebug is false, both fields are replaced by a fixed mask, so neither
         * the identifier nor the password appears in the text.
         */
        override fun toString(): String {
            return if (AppConfig.isDebug)
                "ProfileCredentials(emailOrMMNumber=" + this.emailOrMMNumber + ", password=" + this.password + ")"
            else
                "ProfileCredentials(emailOrMMNumber=█████, password=█████)"
        }
    }

    public class OneIdProfile(
        udhSsoToken: OneIdToken,
        ucid: UniqueCustomerId,
        accessToken: AccessToken,
        refreshToken: RefreshToken
    ) : AuthState() {
        public final val udhSsoToken: OneIdToken
        public final val ucid: UniqueCustomerId
        public final val accessToken: AccessToken
        public final val refreshToken: RefreshToken

        /**
         * Checks identity, then type, then each field in declaration order, and returns false at
         * the first mismatch. Token equality depends on AccessToken and RefreshToken comparing
         * both value and expiry.
         */
        override operator fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is AuthState.OneIdProfile) {
                return false
            } else {
                if (!(this.udhSsoToken == other.udhSsoToken)) {
                    return false
                }

                if (!(this.ucid == other.ucid)) {
                    return false
                }

                if (!(this.accessToken == other.accessToken)) {
                    return false
                }

                return this.refreshToken == other.refreshToken
            }
        }

        /**
         * Folds the field hashes with multiplier 31 in the same order as equals. For example,
         * hashes 1, 2, 3 and 4 give 1*31+2=33, then 33*31+3=1026, then 1026*31+4=31810.
         */
        override fun hashCode(): Int {
            var result: Int = this.udhSsoToken.hashCode()
            result = result * 31 + this.ucid.hashCode()
            result = result * 31 + this.accessToken.hashCode()
            return result * 31 + this.refreshToken.hashCode()
        }

        override fun toString(): String {
            return "OneIdProfile(udhSsoToken=" + this.udhSsoToken + ", ucid=" + this.ucid + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ")"
        }

        /**
         * Assigns each declared val once from its matching constructor parameter. The properties
         * have no initializers, so this block is what sets them.
         */
        init {
            this.udhSsoToken = udhSsoToken
            this.ucid = ucid
            this.accessToken = accessToken
            this.refreshToken = refreshToken
        }
    }

    /**
     * Same shape as OneIdProfile but without the SSO token, so an equal ucid and token pair is
     * enough for two instances to be equal.
     */
    public class AccessAndRefreshTokens(
        ucid: UniqueCustomerId,
        accessToken: AccessToken,
        refreshToken: RefreshToken
    ) : AuthState() {
        public final val ucid: UniqueCustomerId
        public final val accessToken: AccessToken
        public final val refreshToken: RefreshToken

        override operator fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is AuthState.AccessAndRefreshTokens) {
                return false
            } else {
                if (!(this.ucid == other.ucid)) {
                    return false
                }

                if (!(this.accessToken == other.accessToken)) {
                    return false
                }

                return this.refreshToken == other.refreshToken
            }
        }

        override fun hashCode(): Int {
            var result: Int = this.ucid.hashCode()
            result = result * 31 + this.accessToken.hashCode()
            return result * 31 + this.refreshToken.hashCode()
        }

        override fun toString(): String {
            return "AccessAndRefreshTokens(ucid=" + this.ucid + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ")"
        }

        init {
            this.ucid = ucid
            this.accessToken = accessToken
            this.refreshToken = refreshToken
        }
    }
}
