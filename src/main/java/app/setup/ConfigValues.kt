/*
 * Returns fixed client values. headers holds one entry keyed by userAgent, which reads configId,
 * so configId must stay declared before settings.
 */
package app.setup

import app.config2.ClientContext

class ConfigValues : ClientContext {
    private val configId = "cmv3"
    private val version = "1"
    private val settings = mapOf(userAgent to "true")

    override val userAgent: String
        get() = configId
    override val appVersion: String
        get() = version
    override val headers: Map<String, String>
        get() = settings
}
