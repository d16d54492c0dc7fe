package auth

import app.pnr.RecentPnrData
import Oz.b_2

/**
 * State and profile are writable properties that callers can set directly.
 */
interface AuthSession {

  var state: AuthState

  fun setRecentProfileCredentials(credentials: RecentProfileCredentials)

  fun setRememberLogin(rememberLogin: Boolean)

  var profile: RecentPnrData?

  fun isAuthenticated(): Boolean

  fun clearSession(): b_2

  fun hasProfile(): Boolean
}
