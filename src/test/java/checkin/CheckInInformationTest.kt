package checkin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.domain.checkin.CheckInError
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Check-in's address for a booking, from the app's wiring and the replacement server's check-in service: a booking
 * whose check-in is open gets its page to load in the app; a closed window and an unknown passenger become their
 * check-in errors.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInInformationTest {

    @Test
    fun checkInPageOrItsErrorForABooking() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val component = ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>
        val checkIn = (component.generatedComponent() as AppComponent).checkInInformationRepository

        val open = checkIn.fetchCheckInInformationByPnr("XYZ789", "Max", "Weber").blockingGet()
        assertEquals(System.getProperty("server") + "/web/checkin/XYZ789", open.url.substringBefore('?'))
        assertEquals(true, open.shouldLoadInWebView)
        checkIn.fetchCheckInInformationByPnr("ABC123", "Anna", "Schmidt").test().awaitDone(10, TimeUnit.SECONDS)
            .assertError(CheckInError.CheckInWindowClosed)
        checkIn.fetchCheckInInformationByPnr("ABC123", "Max", "Weber").test().awaitDone(10, TimeUnit.SECONDS)
            .assertError(CheckInError.CheckInNotPossible)
    }
}
