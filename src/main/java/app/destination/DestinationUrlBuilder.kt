/*
 * Joins the cookie policy path, a slash, the language-country value, a fixed destinations segment
 * and the news path into one string.
 */
package app.destination

import app.model.HelpPage
import app.staticpages.StaticPageStrings

class DestinationUrlBuilder {

    fun buildUrl(): String {
        return buildString {
            append(StaticPageStrings.cookiePolicyPath)
            append("/")
            append(HelpPage.LANG_COUNTRY)
            append("/book-a-flight/our-destinations.solo_continue")
            append(StaticPageStrings.newsPath)
        }
    }
}
