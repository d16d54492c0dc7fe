/*
 * Declares the values a Tealium setup needs, leaving the environment and identifiers to
 * subclasses.
 */
package tealium

import com.tealium.core.Environment

abstract class TealiumAnalyticsConfig {
    abstract fun getEnvironment(): Environment
    abstract fun getAccount(): String
    abstract fun getAppName(): String
    abstract fun getVersion(): String
    abstract fun getPlatformId(): String

    /**
     * Session lifetime in days (ten years).
     */
    val sessionTtl: Long = 3650
}
