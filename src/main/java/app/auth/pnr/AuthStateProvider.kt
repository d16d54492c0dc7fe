/*
 * Returns the RecentPnrData that the injected AuthProvider holds, without caching or transforming
 * it.
 */
package app.auth.pnr

import app.pnr.RecentPnrData
import auth3.AuthProvider

class AuthStateProvider(
  private val authStateStore: AuthProvider
) {
  fun getAuthState(): RecentPnrData {
    return authStateStore.getRecentPnrData()
  }
}
