/*
 * Shared helpers for the notification tests. logIn logs in by booking code before pushes about the
 * trip are sent. awaitTrue polls the main looper until an asynchronous result shows.
 */
package com.ixlelia.lhgroupapp.notification

import android.view.View
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.nodeTexts
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.laidOut
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The notification tests' way in: All flights' add booking, the PNR login of booking ABC123, until its trip is listed. */
internal object PnrLogin {

    fun logIn(activity: MainActivity) {
        activity.addBooking("ABC123", "Anna", "Schmidt")
        // Waits until the All flights content exists and one of its laid-out nodes shows the text
        // JFK.
        awaitTrue { activity.findViewById<View>(R.id.allFlightsContent)?.let { v -> "JFK" in nodes(laidOut(v)).flatMap(::nodeTexts) } == true }
    }

    fun awaitTrue(condition: () -> Boolean) {
        // After 120 seconds awaitTrue returns silently even if the condition never held, so
        // callers assert afterwards.
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
    }
}
