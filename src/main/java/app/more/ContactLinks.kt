/*
 * Builds navigation events for contact, flight info and membership pages; only membershipLink
 * reads profile data, to choose between a sign-up page and a membership page.
 */
package app.more

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import app.destination2.NavigationEvent
import profile.ProfileDataSource
import app.staticpages.StaticPagesBase

class ContactLinks(
    private val webviewConfig: StaticPagesBase,
    private val profileDataRepository: ProfileDataSource
) {
    fun contact() = NavigationEvent.Webview(
        url = webviewConfig.contactUrl,
        screenTitleResId = TitleId.MORE_CONTACT
    )

    fun currentFlightInfo() = NavigationEvent.Webview(
        url = webviewConfig.navConfig.currentFlightInfo(),
        screenTitleResId = TitleId.MORE_CURRENT_FLIGHT_INFO
    )

    /**
     * Sign-up is shown only when isMember is false and the last profile's status is NONE; a
     * member, or a non-member with any other status, gets the membership page. This event carries
     * no title id.
     */
    fun membershipLink(): NavigationEvent.Webview {
        val isMember = profileDataRepository.isMember()
        val status = profileDataRepository.getLast().membershipStatus
        val url = if (!isMember && status == MembershipStatus.NONE) {
            webviewConfig.bookingConfig.signUp()
        } else {
            webviewConfig.bookingConfig.membershipLink()
        }

        return NavigationEvent.Webview(url = url)
    }

    fun membershipTarget() = NavigationEvent.MembershipTarget
}
