package replacementserver

import java.io.File

/**
 * The static pages of the airline's web site that the app shows in its web view (standing in for the site, see
 * [ReplacementServer]): the page an address "{web}/{country}/{language}/{path}.solo_continue" names (app.staticpages,
 * app.webview.WebViewUrlFormatter; {web} is StaticPageStrings.cookiePolicyPath, "{server}/web/"), read as stored in
 * stubs/server/data/web/pages/{language}/{path}.html; the site's pages are the same in every country.
 */
class StaticPages(private val dataDir: File) {

    /** The HTML of the page [path] in [language], null when there is none (or the path leaves the pages' folder). */
    fun page(language: String, path: String): ByteArray? {
        if (path.split('/').any { it.isEmpty() || it.startsWith(".") } || language.contains('/') || language.startsWith(".")) return null
        return File(dataDir, "web/pages/$language/$path.html").takeIf { it.isFile }?.readBytes()
    }
}
