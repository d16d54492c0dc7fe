/*
 * Returns the user cookie exactly as the data store holds it.
 */
package app.quantum

class QuantumUserInteractor(private val quantumDataStore: QuantumDataStore) {

    fun getQuantumUser(): QuantumUserCookie = quantumDataStore.getQuantumUser()
}
