/*
 * Exposes an app version, a string-to-string header map and a user agent.
 */
package app.config2

interface ClientContext {
    val appVersion: String
    val headers: Map<String, String>
    val userAgent: String
}
