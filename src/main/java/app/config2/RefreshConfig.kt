package app.config2

import org.joda.time.Period

/**
 * Every value is open, so a subclass overrides only what differs. The private enabled flag cannot
 * be overridden.
 */
abstract class RefreshConfig {
    open val pushEnabled: Boolean = true

    open val autoRefresh: Boolean = false

    open val retryCount: Int = 5

    /**
     * 600 seconds is ten minutes.
     */
    open val maxAgeSeconds: Int = 600

    open val backoffSeconds: Long = 60L

    open val intervalSeconds: Int = 60

    open val analyticsEnabled: Boolean = true

    open val timeoutSeconds: Long = 60L

    open val darkMode: Boolean = false

    /**
     * This is a calendar period, so its length in seconds depends on the date it is added to.
     */
    open val interval: Period = Period.months(4)

    open val verbose: Boolean = false

    open val cacheEnabled: Boolean = true

    open val loggingEnabled: Boolean = false

    open val wifiOnly: Boolean = false

    open val hasNetwork: Boolean = false

    open val showFlights: Boolean = true

    open val showBanner: Boolean = false

    open val sticky: Boolean = false

    open val active: Boolean = false

    private val enabled: Boolean = true

    /**
     * Switches of a debug build: the debug button, WebView debugging, the on-device debug tools and
     * TooLargeTool. This configuration is a release one, so they are off unless a subclass turns
     * them on.
     */
    open fun isDebugBuild(): Boolean = false

    open fun isWebViewDebuggingEnabled(): Boolean = isDebugBuild()

    open fun isDebugToolsEnabled(): Boolean = isDebugBuild()

    open fun isTooLargeToolEnabled(): Boolean = isDebugBuild()

    /** Whether web views proceed past SSL errors: never in this release configuration. */
    open fun ignoresSslErrors(): Boolean = false
}
