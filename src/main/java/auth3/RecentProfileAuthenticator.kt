package auth3

import auth.RecentProfileCredentials
import Oz.b_2

/**
 * Single entry point for logging in with stored recent-profile credentials.
 */
interface RecentProfileAuthenticator {

    fun loginWithRecentProfile(recentProfileCredentials: RecentProfileCredentials): b_2
}
