package com.ixlelia.lhgroupapp.testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.destination2.NavigationEvent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.login.pnr.retrieval.PnrRetrievalFragment
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingscustomization.PrivacySettingsCustomizationFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import privacy.PrivacySettingsUiModel
import org.robolectric.Robolectric
import dagger.hilt.internal.GeneratedComponentManager
import java.time.LocalDate
import java.time.ZoneOffset

/* What the screen tests share: waiting on the main looper, the texts and compose nodes a view shows, and adding a booking. */

/** Runs the main looper until [get] gives a value, two minutes at most; null if it never does. */
fun <T> waitFor(get: () -> T?): T? {
    val deadline = System.currentTimeMillis() + 120_000
    var value = get()
    while (value == null && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        value = get() ?: run { Thread.sleep(100); get() }
    }
    return value
}

/** The compose semantics nodes under [view], unmerged. */
fun nodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> subtree(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

/** [view], its compose views measured and laid out first: Robolectric never draws, and a change inside a lazy list shows only then. */
fun <V : View?> laidOut(view: V): V = view.also { v ->
    if (v is ViewRootForTest) v.measureAndLayoutForTest() else (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { laidOut(g.getChildAt(it)) } }
}

/** [node] and the nodes under it. */
fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::subtree)

/** The texts of [node] and its children. */
fun nodeTexts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::nodeTexts)

/** The texts [view] shows: its text views' texts and its compose views' texts and content descriptions. */
fun texts(view: View): List<String> = when (view) {
    is ViewRootForTest -> subtree(view.semanticsOwner.unmergedRootSemanticsNode).flatMap {
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The innermost clickable compose node under [view] that shows [text]. */
fun clickable(view: View?, text: String): SemanticsNode? = view?.let { nodes(it) }
    ?.lastOrNull { SemanticsActions.OnClick in it.config && nodeTexts(it).any { t -> text in t } }

fun SemanticsNode.click() {
    config[SemanticsActions.OnClick].action!!.invoke()
    ShadowLooper.idleMainLooper()
}

/** The screen the main navigation host shows. */
fun MainActivity.shownScreen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

/**
 * All flights' add booking: the booking [code] retrieved for [firstName] [lastName]; the sync that follows lists its trip.
 * Returns once the login has closed, so that its closing navigation does not replace a screen the test opens next.
 */
fun MainActivity.addBooking(code: String, firstName: String, lastName: String) {
    findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
    waitFor { clickable(findViewById(R.id.allFlightsContent), getString(R.string.all_flights_add_booking)) }!!.click()
    val form = findViewById<View>(R.id.pnrLoginProceed).rootView
    form.findViewById<EditText>(R.id.pnrLoginBookingCode).setText(code)
    form.findViewById<EditText>(R.id.pnrLoginFirstName).setText(firstName)
    form.findViewById<EditText>(R.id.pnrLoginLastName).setText(lastName)
    form.findViewById<View>(R.id.pnrLoginProceed).performClick()
    checkNotNull(waitFor { (shownScreen() !is PnrRetrievalFragment).takeIf { it } }) {
        "The booking login did not close; it shows: " + texts(form).filter { it.isNotBlank() }.joinToString(" | ")
    }
}

/** The profile sign-in on AppAuth's hosted page (the replacement server's OneID), its answer handed back to the app. */
fun MainActivity.signInWithOneId() {
    // A browser for the hosted page (a device under Robolectric has none).
    val packages = shadowOf(application.packageManager)
    val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
    packages.installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
    packages.addActivityIfNotPresent(browser)
    packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_BROWSABLE)
        addDataScheme("http")
        addDataScheme("https")
    })
    navigator().navigate(NavigationEvent.NavigationEventLoginRequest())
    ShadowLooper.idleMainLooper()
    val started = shadowOf(this).nextStartedActivityForResult
    val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
    val page = URL(request.toUri().toString()).openConnection() as HttpURLConnection
    page.instanceFollowRedirects = false
    val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(page.getHeaderField("Location"))).build()
    shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, response.toIntent())
}

/** From the start: consent given at a first start, the onboarding set to be shown; the app started again, where it shows it. */
fun startWithOnboardingPending(): MainActivity {
    val first = Robolectric.buildActivity(MainActivity::class.java).setup()
    ShadowLooper.idleMainLooper()
    (first.get().shownScreen() as PrivacySettingsInitialFragment).onAcceptAllClicked()
    ShadowLooper.idleMainLooper()
    ((first.get().application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).flagStore.setExpanded(true)
    first.pause().stop().destroy()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/**
 * From the start: consent given, the booking [code] retrieved for [firstName] [lastName] (the replacement server dates its
 * flight, LH[number] FRA → [to], LH400 FRA → JFK unless told, [inDays] days from today in UTC, tomorrow unless told); a gate
 * change push about that flight, tapped: the app started by the tap.
 */
fun startFromGateChangePush(code: String, firstName: String, lastName: String, number: Int = 400, to: String = "JFK", inDays: Long = 1): MainActivity {
    val first = Robolectric.buildActivity(MainActivity::class.java).setup()
    // Consent given, the app's next start opens the notification's target rather than the privacy settings.
    (first.get().shownScreen() as PrivacySettingsInitialFragment).onAcceptAllClicked()
    ShadowLooper.idleMainLooper()
    first.get().addBooking(code, firstName, lastName)

    val flight = "LH/$number/${LocalDate.now(ZoneOffset.UTC).plusDays(inDays)}/FRA/$to"
    Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("type" to "DEPARTURE_GATE_CHANGED", "flight" to flight,
            "title" to "Gate change LH$number", "message" to "Your gate is now B12", "fallbackTitle" to "Your trip", "fallbackMessage" to "Something changed")).build()
    )
    val manager = shadowOf(first.get().getSystemService(NotificationManager::class.java))
    val shown = waitFor { manager.allNotifications.singleOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Gate change LH$number" } }!!
    val tap = shadowOf(shown.contentIntent).savedIntent
    first.pause().stop().destroy()
    return Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
}

/** The first privacy screen adjusted: analytics only chosen in the customization, saved. */
fun MainActivity.saveAnalyticsOnlyConsent(initial: PrivacySettingsInitialFragment) {
    initial.onAdjustPrivacySettingsClicked()
    ShadowLooper.idleMainLooper()
    val customization = waitFor { shownScreen() as? PrivacySettingsCustomizationFragment }!!
    customization.onPrivacySettingsChanged(PrivacySettingsUiModel(analyticsChecked = true, personalizationChecked = false, advertisingChecked = false))
    customization.onSaveSettingsClicked()
    ShadowLooper.idleMainLooper()
}
