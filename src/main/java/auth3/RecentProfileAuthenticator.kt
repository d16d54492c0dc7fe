/*
 * Declares login with recent profile credentials, returned as a Completable.
 */
package auth3

import auth.RecentProfileCredentials
import io.reactivex.rxjava3.core.Completable

interface RecentProfileAuthenticator {

    fun loginWithRecentProfile(recentProfileCredentials: RecentProfileCredentials): Completable
}
