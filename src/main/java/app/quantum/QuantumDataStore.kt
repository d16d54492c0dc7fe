/*
 * Contract for reading and saving the Quantum session and user cookies.
 */
package app.quantum

interface QuantumDataStore {

    fun getQuantumUser(): QuantumUserCookie

    fun setQuantumUser(quantumUser: QuantumUserCookie)

    fun setQuantumSession(quantumSession: QuantumSessionCookie)

    fun getQuantumSession(): QuantumSessionCookie
}
