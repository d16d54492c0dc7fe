/*
 * Creates a feedback delegate from the default Vibration with the application context and starts
 * it. The test then reads the shadow Vibrator and expects a 300 ms vibration.
 */
package feedbackimpl

import android.app.Application
import android.os.Vibrator
import feedback6.Vibration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A feedback's default vibration (300 ms) plays on a device of API 31 or newer (Robolectric's SDK 35). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackDelegateTest {

    @Test
    fun defaultVibrationPlaysOnNewerDevices() {
        val context = RuntimeEnvironment.getApplication()
        FeedbackDelegateFactory.instance.create(Vibration.createDefault(), null, context).start()
        // The shadow Vibrator records the duration of the last requested vibration, so this checks
        // what the delegate asked for.
        assertEquals(300L, shadowOf(context.getSystemService(Vibrator::class.java)).milliseconds)
    }
}
