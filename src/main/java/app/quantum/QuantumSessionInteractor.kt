/*
 * Returns the session cookie exactly as the data store holds it.
 */
package app.quantum

class QuantumSessionInteractor(private val quantumDataStore: QuantumDataStore) {

    fun getQuantumSession(): QuantumSessionCookie = quantumDataStore.getQuantumSession()
}
