package app.webview

import app.locale.PathProvider
import app.locale2.ApplicationLocaleProvider
import app.model.HelpPage
import app.staticpages.StaticPagesBase

/**
 * Fills the placeholders of a web site address (the {n} of [HelpPage]: the site's bases, the language and the
 * country and language paths) for the app's locale; other text is left as it is.
 */
class WebViewUrlLocalizer(
    private val webviewConfig: StaticPagesBase,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val webviewSupportedLangCountryProvider: PathProvider,
) {
    fun localize(url: String): String = mapOf(
        HelpPage.BASE to { webviewConfig.cookiePolicyPath },
        HelpPage.BASE_AIREM to { webviewConfig.cookiePolicyPath },
        HelpPage.BASE_MILES_AND_MORE to { webviewConfig.helpPath },
        HelpPage.LANG to { applicationLocaleProvider.language },
        HelpPage.LANG_COUNTRY to { webviewSupportedLangCountryProvider.getPath() },
        HelpPage.LANG_COUNTRY_MILES_AND_MORE to { webviewSupportedLangCountryProvider.getIxviLiaPath() },
        HelpPage.LANG_COUNTRY_IRREG to { webviewSupportedLangCountryProvider.getFallbackPath() },
    ).entries.fold(url) { address, (page, value) -> if (page.toString() in address) address.replace(page.toString(), value()) else address }
}
