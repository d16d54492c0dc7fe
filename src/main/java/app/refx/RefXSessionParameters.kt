/*
 * The session id and generation time, kept as plain strings as they are stored and parsed.
 */
package app.refx

data class RefXSessionParameters(
    val sessionId: String,
    val generatedTime: String,
)
