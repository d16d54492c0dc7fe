package auth

import app.pnr.RecentPnrData
import io.reactivex.rxjava3.core.Completable

/**
 * State and profile are read and written through their getters and setters.
 */
interface AuthSession {

  fun getState(): AuthState

  fun setState(authState: AuthState)

  fun setRecentProfileCredentials(credentials: RecentProfileCredentials)

  fun setRememberLogin(rememberLogin: Boolean)

  fun getProfile(): RecentPnrData

  fun setProfile(recentPnrData: RecentPnrData)

  fun isAuthenticated(): Boolean

  fun clearSession(): Completable

  fun hasProfile(): Boolean
}
