/*
 * Defines what the check-in web component needs from its screen: loading URLs, auth and
 * cancel/page-loaded callbacks, and access to the view model, overlay bindings and title id.
 */
package app.checkin2

import app.host.ActivityHost
import com.ixlelia.lhgroupapp.checkin.CheckInViewModel
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import app.booking.result.BookingResultComponents

interface CheckInWebHost : ActivityHost {
    fun loadUrl(url: String?)

    fun setProfileAuthenticated(isProfileAuthenticated: Boolean)

    fun onCancel()

    fun onPageLoaded()

    val navigationState: CheckInViewModel

    val binding: BookingResultComponents

    val titleId: TitleId
}
