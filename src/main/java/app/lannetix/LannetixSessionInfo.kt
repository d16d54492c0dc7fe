/*
 * Carries a single flag telling whether a session exists.
 */
package app.lannetix

data class LannetixSessionInfo(
    val sessionExists: Boolean
)
