package airline.config

import app.booking.AppConfig
import app.booking.BuildWearConfig
import app.config2.ConfigStrings
import app.staticpages.StaticPageStrings

/**
 * The build's settings, applied once at start-up before anything reads them (what the flavour's build
 * configuration hands AppConfig and ConfigStrings). Like AppConfig's airline ("variant"), the back end is a
 * setting: the "server" system property, by default a server on this machine.
 */
object AppSetup {

    fun initializeApp() {
        AppConfig.configure(
            forceAllFeatureFlagsOn = false,
            turnOffAllAnalytics = false,
            debug = false,
            locales = arrayOf("en", "de"),
            airline = AppConfig.airline,
            environment = "local",
            timestamp = 0L,
            wearConfig = BuildWearConfig(),
        )
        val server = System.getProperty("server") ?: "http://localhost:8080"
        ConfigStrings.baseUrl = "$server/"
        ConfigStrings.authUrl = "$server/auth"
        ConfigStrings.apiUrl = "$server/api"
        ConfigStrings.webUrl = "$server/web/"
        ConfigStrings.supportUrl = "$server/support/"
        ConfigStrings.privacyUrl = "$server/privacy/"
        ConfigStrings.termsUrl = "$server/terms/"
        ConfigStrings.imprintUrl = "$server/imprint/"
        StaticPageStrings.cookiePolicyPath = "$server/web/"
    }
}
