package app.auth.pnr

import android.view.View
import auth.AuthState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A booking-code user whose only booking the back end no longer finds: the sync's 404 for it (the replacement server's
 * CXL404, `syncError` of bookings.json) removes the booking (`PnrErrorHandler`), and the sync's end logs the user out
 * (`AutoLogoutPnrIfNeededImpl`, `LogoutPnrInteractor`): the user is logged out and All flights has no trip to list.
 */
@RunWith(RobolectricTestRunner::class)
class PnrAutoLogoutTest {

    @Test
    fun bookingTheSyncNoLongerFindsLogsTheBookingCodeUserOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("CXL404", "Jonas", "Frank")
        val component = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent

        val loggedOut = waitFor { (component.authProvider.authState == AuthState.UNAUTHENTICATED).takeIf { it } }
        assertEquals("auth state ${component.authProvider.authState}", true, loggedOut)
        // The logout cleared the booking's trip: All flights has none to list.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        val empty = activity.getString(R.string.recent_flights_empty_title)
        waitFor { texts(laidOut(activity.findViewById<View>(R.id.allFlightsContent))).takeIf { empty in it } }
            ?: error("All flights shows ${texts(activity.findViewById(R.id.allFlightsContent))}")
    }
}
