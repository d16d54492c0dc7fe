package app.staticpages

import app.model.HelpPage

/**
 * Prefix for localized links built on HelpPage.BASE (UrlPaths.basePath uses HelpPage.BASE_AIREM),
 * then the HelpPage.LANG_COUNTRY segment; the same value as StaticPagesBase.localePath.
 */
object LocalePath {
    val basePath = "${HelpPage.BASE}/${HelpPage.LANG_COUNTRY}"
}
