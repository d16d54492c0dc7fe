/*
 * Starts the app, accepts the privacy consent, signs in and waits for the profile tab, then
 * delivers a managemybooking deep link for XYZ789 to the running activity. Closing the manage page
 * must lead to the add-booking form with the booking code filled into its first field. The sign-in
 * comes first because only a signed-in member is offered the form.
 */
package com.ixlelia.lhgroupapp.booking.managebooking

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.navigation.Navigation
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.profile.addbooking.AddBookingToProfileFragment
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.signInWithOneId
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Closing the manage page of a booking the app does not hold (opened by its `managemybooking` link) offers a signed-in
 * member to add it to the profile (ManageBookingFragment.setProfileAuthenticated): the add-booking form, its code filled in.
 */
@RunWith(RobolectricTestRunner::class)
class ManageBookingAddToProfileTest {

    @Test
    fun closingALinkedBookingOffersToAddItToTheProfile() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The privacy consent screen is shown at the first start; the cast fails the test if any
        // other screen is shown.
        ShadowLooper.idleMainLooper()
        (activity.shownScreen() as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        activity.signInWithOneId()
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        // takeIf turns false into null, so the wait holds until the current destination is the
        // profile tab, that is, until the sign-in has ended.
        waitFor { (navController.currentDestination?.id == R.id.bottom_nav_profile).takeIf { it } }

        // newIntent hands the link to the running activity; the scheme is read from resources, so
        // the link matches the app's configured deep-link scheme.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("${activity.getString(R.string.setting_deeplink_scheme)}://managemybooking?tripPnr=XYZ789&pmaState=OFFERED")))
        val page = waitFor { (activity.shownScreen() as? ManageBookingFragment)?.view?.findViewById<View>(R.id.exit_button) }!!
        page.performClick()

        val form = waitFor { (activity.shownScreen() as? AddBookingToProfileFragment)?.view }!!
        // The code may be filled in after the form appears, so the wait holds until the first
        // field is no longer empty.
        assertEquals("XYZ789", waitFor { form.findViewById<EditText>(R.id.first_edit_text).text.toString().takeIf { it.isNotEmpty() } })
    }
}
