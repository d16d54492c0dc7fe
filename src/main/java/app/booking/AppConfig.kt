/*
 * Holds process-wide build and runtime settings in one singleton. Every property has a private
 * setter, so configure is the only way to change them, and each call replaces all of them at once.
 * Reads made before configure runs get the defaults declared here.
 */
package app.booking

object AppConfig {
    var isForceAllFeatureFlagsOn = false
        private set
    var isTurnOffAllAnalytics = false
        private set
    /**
     * The JvmName keeps the property getter from clashing with the isDebug() function on the JVM,
     * since both would otherwise have the same name.
     */
    @get:JvmName("isDebugValue")
    var isDebug = false
        private set
    var locales = arrayOf<String>()
        private set
    var timestamp: Long = 0
        private set
    /**
     * Until configure runs, this holds the first two characters of the "variant" system property,
     * or "lx" if that property is unset.
     */
    var airline: String = System.getProperty("variant")?.take(2) ?: "lx"
        private set
    var environment = emptyString()
        private set
    private var wearConfig = BuildWearConfig()

    /**
     * The same flag as the isDebug property, for callers that ask for it as a call.
     */
    fun isDebug(): Boolean = isDebug

    fun configure(
        forceAllFeatureFlagsOn: Boolean,
        turnOffAllAnalytics: Boolean,
        debug: Boolean,
        locales: Array<String>,
        airline: String,
        environment: String,
        timestamp: Long,
        wearConfig: BuildWearConfig
    ) {
        this.isForceAllFeatureFlagsOn = forceAllFeatureFlagsOn
        this.isTurnOffAllAnalytics = turnOffAllAnalytics
        this.isDebug = debug
        this.locales = locales
        this.airline = airline
        this.environment = environment
        this.timestamp = timestamp
        this.wearConfig = wearConfig
    }
}
