package com.ixlelia.lhgroupapp.notification.data.subscription

import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.notification.PnrLogin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import replacementserver.ReplacementServer
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/**
 * A new FCM token, after a PNR login stored the trip, is stored and starts a sync that registers the device with the
 * back end for pushes about the trip's flights (the test's own server shows what it got).
 */
@RunWith(RobolectricTestRunner::class)
class PushSubscriptionTest {

    @Test
    fun newTokenSubscribesTheDeviceForTheStoredTripsFlights() {
        val server = ReplacementServer.start()
        val runServer = System.getProperty("server")
        System.setProperty("server", server.baseUrl)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            PnrLogin.logIn(activity)
            Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onNewToken("token-1")
            PnrLogin.awaitTrue { !server.pushSubscriptions.devices["token-1"].isNullOrEmpty() }
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

            // The replacement server dates the booking's first flight, LH400 FRA → JFK, three days from today (UTC).
            val flight = "LH/400/${LocalDate.now(ZoneOffset.UTC).plusDays(3)}/FRA/JFK"
            val subscriptions = server.pushSubscriptions.devices["token-1"].orEmpty()
            assertEquals(subscriptions.toString(), "flight", subscriptions.single { it["key"] == flight }["type"])
        } finally {
            if (runServer == null) System.clearProperty("server") else System.setProperty("server", runServer)
            server.stop()
        }
    }
}
