/*
 * Shared path prefixes, built once from HelpPage and StaticPageStrings constants.
 */
package app.staticpages

import app.model.HelpPage

object UrlPaths {
    val basePath = "${HelpPage.BASE_AIREM}/${HelpPage.LANG_COUNTRY}"
    val configPath = "${StaticPageStrings.cookiePolicyPath}.solo_continue/"
}
