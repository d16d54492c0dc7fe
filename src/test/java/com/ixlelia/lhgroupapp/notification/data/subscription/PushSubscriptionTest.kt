package com.ixlelia.lhgroupapp.notification.data.subscription

import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.notification.PnrLogin
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.json.JSONArray
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/**
 * A new FCM token is stored and starts a sync that registers the device with the back end; a PNR login then registers
 * it for pushes about the trip's flights (the run's replacement server shows what it got).
 */
@RunWith(RobolectricTestRunner::class)
class PushSubscriptionTest {

    @Test
    fun newTokenSubscribesTheDeviceForTheStoredTripsFlights() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onNewToken("token-1")
        PnrLogin.awaitTrue { subscriptions("token-1") != null }
        PnrLogin.logIn(activity)
        // The replacement server dates the booking's first flight, LH400 FRA → JFK, three days from today (UTC).
        val flight = "flight LH/400/${LocalDate.now(ZoneOffset.UTC).plusDays(3)}/FRA/JFK"
        PnrLogin.awaitTrue { subscriptions("token-1").orEmpty().contains(flight) }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(subscriptions("token-1").toString(), subscriptions("token-1").orEmpty().contains(flight))
    }

    /** The "type key" of each subscription the run's replacement server holds for the device of [token]; null for none. */
    private fun subscriptions(token: String): List<String>? = try {
        val all = JSONArray(URL("${System.getProperty("server")}/api/drs/v2/subscriptions/$token").readText())
        (0 until all.length()).map { all.getJSONObject(it).let { s -> s.getString("type") + " " + s.getString("key") } }
    } catch (e: java.io.FileNotFoundException) {
        null
    }
}
