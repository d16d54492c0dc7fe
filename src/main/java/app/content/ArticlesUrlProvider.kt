package app.content

import app.locale2.ApplicationLocaleProvider
import app.booking.AppConfig
import sdui.domain.ArticlesUrlSource

/**
 * Provides localized article manifest URLs.
 *
 * The provider selects an environment-specific base URL from the flavor and airline combination
 * and appends the application locale before the articles manifest path. An empty string is
 * returned when the combination has no base URL.
 *
 * **Usage**
 *
 * ```
 * val url = ArticlesUrlProvider(localeProvider).getArticlesUrl()
 * ```
 *
 * **Output**
 *
 * ```
 * https://example.com/content/mobile/airline/{locale}/articles.sdui
 * ```
 */
class ArticlesUrlProvider(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
) : ArticlesUrlSource {

    /**
     * Resolves the base URL for article manifests based on environment condition.
     */
    private fun resolveBaseUrl(): String? {
        // Flavor and airline are read on every call, so the URL always follows the current
        // AppConfig values.
        val flavor = AppConfig.environment
        val airline = AppConfig.airline
        // Any pairing not listed, including an unknown flavor, yields null, which getArticlesUrl
        // turns into an empty string.
        return when {
            // Each base ends with a slash, so the locale is appended directly: base + "de" +
            // "/articles.sdui".
            flavor == "stage" && airline == "os" -> "https://qa-www.carrier-a.example/content/mobile/ca/"
            flavor == "stage" && airline == "sn" -> "https://qa-www.carrier-b.example/content/mobile/cb/"
            flavor == "stage" && airline == "lh" -> "https://qa-www.carrier-c.example/content/mobile/cc/"
            // az has no base URL in either flavor and ends with the same empty result as unknown
            // pairs.
            flavor == "stage" && airline == "az" -> null
            flavor == "stage" && airline == "lx" -> "https://qa-www.carrier-d.example/content/mobile/cd/"

            flavor == "prod" && airline == "os" -> "https://www.carrier-a.example/content/mobile/ca/"
            flavor == "prod" && airline == "sn" -> "https://www.carrier-b.example/content/mobile/cb/"
            flavor == "prod" && airline == "lh" -> "https://www.carrier-c.example/content/mobile/cc/"
            flavor == "prod" && airline == "az" -> null
            flavor == "prod" && airline == "lx" -> "https://www.carrier-d.example/content/mobile/cd/"
            else -> null
        }
    }

    /**
     * Returns the full URL for localized article manifest.
     */
    override fun getArticlesUrl(): String =
        resolveBaseUrl()?.let { base ->
            base + applicationLocaleProvider.getContentLanguage() + "/articles.sdui"
        }.orEmpty()
}
