/*
 * Stores the Quantum user and session cookie values as strings in QuantumPreferences under two
 * fixed keys, and wraps the stored strings back into the cookie types on read. Each setter
 * overwrites the previous value. What a getter returns for a key that was never set depends on the
 * get operator of QuantumPreferences.
 */
package session

import androidx.datastore.preferences.core.stringPreferencesKey
import app.quantum.QuantumDataStore
import app.quantum.QuantumSessionCookie
import app.quantum.QuantumUserCookie
import app.quantum.storage.QuantumPreferences

class QuantumSessionStore(private val quantumPreferences: QuantumPreferences) : QuantumDataStore {

    override fun getQuantumUser(): QuantumUserCookie =
        QuantumUserCookie(quantumPreferences[USER_KEY])

    override fun setQuantumUser(quantumUser: QuantumUserCookie) {
        quantumPreferences[USER_KEY] = quantumUser.value
    }

    override fun setQuantumSession(quantumSession: QuantumSessionCookie) {
        quantumPreferences[SESSION_KEY] = quantumSession.value
    }

    override fun getQuantumSession(): QuantumSessionCookie =
        QuantumSessionCookie(quantumPreferences[SESSION_KEY])

    companion object {
        private val SESSION_KEY = stringPreferencesKey("QUANTUM_SESSION")
        private val USER_KEY = stringPreferencesKey("QUANTUM_USER")
    }
}
