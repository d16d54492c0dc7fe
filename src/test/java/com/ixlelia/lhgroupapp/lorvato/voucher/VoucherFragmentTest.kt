package com.ixlelia.lhgroupapp.lorvato.voucher

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import app.booking3.TripWithVoucherInfo
import app.voucher3.Voucher
import app.destination2.DocumentDestination
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.signInWithOneId
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * A trip's voucher: booking VCH852, moved into the signed-in profile, gets its flight's EUR 50 voucher from the sync;
 * the voucher screen (sent here by the test: its senders, home's voucher box and the trip assistant's shareTrip, are
 * not in the tree or not called) shows it and activates it once its terms are accepted. A later sync keeps a stored,
 * activated voucher of a flight sold under one number and operated under another.
 */
@RunWith(RobolectricTestRunner::class)
class VoucherFragmentTest {

    @Test
    fun aProfileTripsVoucherIsShownAndActivated() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        activity.addBooking("VCH852", "Lena", "Hoffmann")
        activity.signInWithOneId()
        // The sign-in offers to move the device's booking into the profile; the sync it schedules stores the trip and its voucher.
        fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        val transferAll = activity.getString(R.string.transfer_pnr_transfer_all)
        waitFor { dialogs().firstNotNullOfOrNull { clickable(it, transferAll) } }!!.click()
        waitFor { runBlocking { app.voucherRepositoryImpl.getAll() }?.takeIf { it.isNotEmpty() } }!!

        // The screen's loader animates forever: frames come with the clock, as on a device, so that waiting ends.
        ShadowChoreographer.setPaused(true)
        activity.navigator().navigate(DocumentDestination.Voucher("VCH852"))
        val screen = waitFor { (activity.shownScreen() as? VoucherFragment)?.view?.takeIf { view -> texts(view).any { "EUR" in it && "50" in it } } }
            ?: error("no voucher shown: ${activity.shownScreen()} ${activity.shownScreen()?.view?.let(::texts)}")

        // Terms accepted, the voucher is activated.
        fun terms() = nodes(screen).first { SemanticsProperties.ToggleableState in it.config }
        terms().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { terms().takeIf { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } }!!
        clickable(screen, activity.getString(R.string.voucher_activate))!!.click()
        val activated = activity.getString(R.string.voucher_activated)
        assertTrue("not activated: ${texts(screen)}", waitFor { texts(screen).contains(activated).takeIf { it } } == true)
    }

    @Test
    fun aSyncKeepsTheStoredVoucherOfAFlightOperatedUnderAnotherNumber() {
        val app = (ApplicationProvider.getApplicationContext<android.content.Context>() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val activated = Voucher("VCH852", "LH400", 50.0, "EUR", hasAcceptTermsOfUse = true)
        val trip = TripWithVoucherInfo("VCH852", DateTime.now(), "A", operatingNumber = "UA9050", flightNumber = "LH400")
        val stored = runBlocking {
            app.voucherRepositoryImpl.insertVouchers(listOf(activated))
            app.voucherRepositoryImpl.saveVouchers(listOf(trip))
            app.voucherRepositoryImpl.fetchVoucher("VCH852", "LH400")
        }
        assertEquals(activated, stored)
    }
}
