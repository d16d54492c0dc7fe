/*
 * Contract for signing in with an AuthState, reporting only completion or failure.
 */
package app.auth4

import auth.tokens.AuthState
import io.reactivex.rxjava3.core.Completable

interface ProfileAuthenticator {
    fun authenticate(authParameters: AuthState): Completable
}
