/*
 * Overrides only the two links: primary goes to the loyalty site's profile-deletion page and
 * secondary to the general site's membership-termination help page. The other members stay empty.
 */
package app.membership

import app.staticpages.LoyaltyUrls
import app.staticpages.UrlPaths

class TerminationHelpLinks : HelpLinks() {
    private val profileDeleteUrl = LoyaltyUrls.basePath + "/profile/profile-delete.solo_continue"
    private val membershipTerminationUrl =
        UrlPaths.basePath + "/general-information/help-and-contact/help/terminating-my-membership.plain.html"
    override val primaryLink: String
        get() = profileDeleteUrl
    override val secondaryLink: String
        get() = membershipTerminationUrl
}
