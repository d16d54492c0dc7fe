/*
 * Builds loyalty-program URL pieces from HelpPage constants once, when the object is first used;
 * the base and registration paths each end in the same language-country segment.
 */
package app.staticpages

import app.model.HelpPage

object LoyaltyUrls {
    val basePath = "${HelpPage.BASE_MILES_AND_MORE}/${HelpPage.LANG_COUNTRY_MILES_AND_MORE}"
    val logoutPath = "/logout"
    val clientId = HelpPage.MILES_AND_MORE_CLIENT_ID
    val registerPath = "${HelpPage.BASE_MILES_AND_MORE_REGISTER}/${HelpPage.LANG_COUNTRY_MILES_AND_MORE}"
    private val baseUrl = "${HelpPage.BASE}"
    val baseSegment = "${HelpPage.BASE_MILES_AND_MORE}"
}
