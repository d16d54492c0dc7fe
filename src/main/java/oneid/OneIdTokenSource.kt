/*
 * Reads the current SSO token from the OneId token store each time it is called.
 */
package oneid

import app.session.OneIdTokensStore

class OneIdTokenSource(private val oneIdTokensStore: OneIdTokensStore) {
    fun getToken(): OneIdToken = oneIdTokensStore.udhSsoToken
}
