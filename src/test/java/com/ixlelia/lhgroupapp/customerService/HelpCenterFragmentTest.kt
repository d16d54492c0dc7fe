package com.ixlelia.lhgroupapp.customerService

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.booking3.Bound
import app.config2.ConfigStrings
import app.pnr.Pnr
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.R
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.TimeUnit
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.FrameLayout
import com.ixlelia.lhgroupapp.customerService.chatBot.ChatbotFragment
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The help centre, opened from the app's start at its destination (the More menu's help entry),
 * loads its topics from the replacement server and lists them, each one to open; for a trip, its booking's topics.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class HelpCenterFragmentTest {

    @Test
    fun helpCentreShowsTheTopicsFromTheServer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(NavigationActions.factory.support())
        val shown = screen(activity)

        waitFor(shown, "Baggage")
        assertTrue("Booking and payment" in shown())
        assertTrue(shown().getValue("Baggage").config.contains(SemanticsActions.OnClick))
        assertTrue("Baggage rules" !in shown())
    }

    /** Opened for a stored trip (its bound id), the help centre asks for the booking's menu: its topics come first. */
    @Test
    fun helpCentreForATripShowsTheBookingTopics() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shown = openForStoredTrip(activity)

        waitFor(shown, "Delays and cancellations")
        assertTrue("Delays and cancellations" in shown() && "Baggage" in shown())
    }

    /**
     * A hotline with profile handover first asks for the caller's number (a country picked, enough digits): the smart
     * IVR gets it with the topic, the consent and the trip's booking, then the hotline is dialled. The test's own server
     * shows what it got.
     */
    @Test
    @Config(qualifiers = "h1600dp") // a tall screen: the topic's options and the form fit without scrolling
    fun callWithProfileHandoverHandsTheNumberToTheSmartIvrThenDials() {
        val server = ReplacementServer.start()
        // The app started with the run's server before the test; its secondary services (profile handover) ask this one.
        ConfigStrings.baseUrl = "${server.baseUrl}/"
        // The loading and feedback animations loop: frames come at a device's pace.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The country list's popup checks its place on screen every frame for as long as it is open (an infinite
        // operation): under Robolectric the check ran on without end inside one idle of the looper. As Compose's test
        // rule does, the window's compositions hold infinite operations.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(HoldInfiniteOperations) }
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val shown = openForStoredTrip(activity)
            waitFor(shown, "Delays and cancellations")
            for (text in listOf("Booking and payment", "Change a booking", "Call us")) click(shown, text)
            waitFor(shown, "Confirm your phone number")
            click(shown, "Country code") // focused, the country field opens its list
            type(shown, "field 1", "Germany")
            click(shown, "Germany (+49)")
            type(shown, "field 2", "012")
            click(shown, "Confirm and call")
            assertTrue("Please enter a valid phone number." in shown())
            // Leading zeros don't count towards the length: "000123" is still too short, so typing it keeps the error.
            type(shown, "field 2", "000123")
            assertTrue("Please enter a valid phone number." in shown())
            type(shown, "field 2", "0151 2345678")
            click(shown, "I agree that the call may be recorded.")
            click(shown, "Confirm and call")

            var dialled: Intent? = null
            val deadline = System.currentTimeMillis() + 120_000
            do {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                dialled = dialled ?: shadowOf(activity.application).nextStartedActivity
                if (server.smartIvr.calls.isEmpty() || dialled == null) Thread.sleep(100)
            } while ((server.smartIvr.calls.isEmpty() || dialled == null) && System.currentTimeMillis() < deadline)
            // The screen settles, so no frame is left pending for the next test.
            ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS)
            val call = server.smartIvr.calls.single()
            assertEquals("+491512345678", call["phone"])
            assertEquals(true, call["isRecordAgreementAccepted"])
            assertEquals("Booking and payment - Change a booking", (call["helpContext"] as Map<*, *>)["topic"])
            assertEquals("ABC123", (call["bookingInformation"] as Map<*, *>)["pnr"])
            assertEquals("tel:+49 69 000000", dialled!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.dataString ?: dialled.dataString)
        } finally {
            WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
            server.stop()
        }
    }

    /**
     * The chat assistant option opens the chatbot screen, whose web view loads the topic's chat, in the app's language,
     * from the replacement server's chat assistant.
     */
    @Test
    fun chatAssistantOptionOpensTheChatbotWithTheServersChat() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(NavigationActions.factory.support())
        val shown = screen(activity)
        waitFor(shown, "Booking and payment")
        for (text in listOf("Booking and payment", "Payment", "Ask the chat assistant")) click(shown, text)

        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
        fun loaded() = (host.primaryNavigationFragment as? ChatbotFragment)?.view?.findViewById<FrameLayout>(R.id.app_web_view_container)
            ?.getChildAt(0)?.let { shadowOf(it as WebView).lastLoadedUrl }
        val deadline = System.currentTimeMillis() + 120_000
        do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (loaded() == null) Thread.sleep(100) }
        while (loaded() == null && System.currentTimeMillis() < deadline)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        val url = Uri.parse(loaded())
        assertEquals("${System.getProperty("server")}/web/chat", url.buildUpon().clearQuery().build().toString())
        assertEquals("en", url.getQueryParameter("language"))
        assertEquals("<html lang=\"en\"><body><div class=\"message\">Hello, I am your chat assistant. Topic: payment.</div></body></html>", URL(url.toString()).readText())
    }

    private object HoldInfiniteOperations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /** Clicks the clickable node whose texts hold [text] (or holds the text, as a menu item its hidden text), once shown. */
    private fun click(shown: () -> Map<String, SemanticsNode>, text: String) {
        val clickable = {
            val nodes = shown().filterKeys { text in it }.values
            nodes.firstOrNull { SemanticsActions.OnClick in it.config }
                ?: nodes.firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
        }
        val deadline = System.currentTimeMillis() + 120_000
        while (clickable() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        checkNotNull(clickable()) { "$text is not shown: ${shown().keys}" }.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun type(shown: () -> Map<String, SemanticsNode>, field: String, text: String) {
        shown().getValue(field).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Stores a booking, then opens the help centre for its trip, as the app does. */
    private fun openForStoredTrip(activity: MainActivity): () -> Map<String, SemanticsNode> {
        val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        app.profileBookingsSync.syncPnr(Pnr("ABC123", "Anna", "Schmidt")).blockingAwait()
        // Storing the booking starts the trips' sync in the background.
        var trips = emptyList<Bound>()
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            trips = app.boundRepository.observeTrips().blockingFirst()
            if (trips.isNotEmpty()) break
            Thread.sleep(50)
        }
        Navigation.findNavController(activity, R.id.main_nav_host_fragment)
            .navigate(R.id.dest_support, bundleOf("feedbackOptionalParameters" to null, "boundId" to trips.first().id))
        return screen(activity)
    }

    /** The texts the help centre shows now (its screen, dialog and menu windows), each with its node. */
    private fun screen(activity: MainActivity): () -> Map<String, SemanticsNode> {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HelpCenterFragment
        fun roots(view: View): List<RootForTest> =
            if (view is RootForTest) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        // A device lays out a composition that changed after its first layout in the frame's draw pass, which
        // Robolectric does not run: the test lays it out before reading it.
        // Text fields are there as "field 1", "field 2", ... in their order.
        return {
            val nodes = (windows.get(global) as List<*>).filterIsInstance<View>().flatMap(::roots)
                .flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            nodes.mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.let { it.joinToString() to node } }.toMap() +
                nodes.filter { SemanticsActions.SetText in it.config }.mapIndexed { i, node -> "field ${i + 1}" to node }
        }
    }

    // The menu comes from the server through the view model's coroutines: wait for it up to two minutes.
    private fun waitFor(shown: () -> Map<String, SemanticsNode>, text: String) {
        val deadline = System.currentTimeMillis() + 120_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (text !in shown()) Thread.sleep(100)
        } while ((text !in shown()) && System.currentTimeMillis() < deadline)
        // Then the screen settles as long as before (animations end, no frame is left pending for the next test).
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS)
    }
}
