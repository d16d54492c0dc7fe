package app.quantum

/**
 * The Quantum Metric user cookie; an empty value means none is known yet.
 */
data class QuantumUserCookie(val value: String)
