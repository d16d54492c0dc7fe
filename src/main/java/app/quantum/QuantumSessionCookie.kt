package app.quantum

/**
 * The Quantum Metric session cookie; an empty value means none is known yet.
 */
data class QuantumSessionCookie(val value: String)
