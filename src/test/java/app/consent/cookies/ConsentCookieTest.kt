/*
 * Starts MainActivity under Robolectric, accepts all on the initial privacy screen, then opens a
 * manage-booking deep link and waits until its web view has loaded a page. It then hands the web
 * view's client a main-frame GET request for a link on the web site's domain. It checks that the
 * web view loaded that link and that CookieManager holds CONSENTMGR for its URL.
 */
package app.consent.cookies

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.waitFor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Consent given at the start, a web view's link into the web site's domain (the lx app's `.carrier-b.example`; the
 * manage-booking page's, opened by the `managemybooking` link) loads with the consent cookie CONSENTMGR set for its host.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentCookieTest {

    @Test
    fun aLinkIntoTheWebSiteLoadsWithTheConsentCookie() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Lets the first screen settle, so the privacy fragment is the one shown when the cast
        // below runs.
        ShadowLooper.idleMainLooper()
        (activity.shownScreen() as PrivacySettingsInitialFragment).onAcceptAllClicked()
        // Runs the work queued by the accept before the deep link arrives.
        ShadowLooper.idleMainLooper()
        // newIntent delivers the link to the running activity; the scheme comes from the app's
        // resources.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("${activity.getString(R.string.setting_deeplink_scheme)}://managemybooking?tripPnr=XYZ789&pmaState=OFFERED")))
        val webView = waitFor {
            ((activity.shownScreen() as? ManageBookingFragment)?.view?.findViewById<FrameLayout>(R.id.app_web_view_container)?.getChildAt(0) as WebView?)
                ?.takeIf { shadowOf(it).lastLoadedUrl != null }
        }!!

        val link = "https://www.carrier-b.example/offers"
        // Calls the client directly, as a tapped link would reach it. hasGesture is true and the
        // frame is the main one.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // startsWith still passes if parameters were appended to the link.
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.startsWith(link))
        val cookies = CookieManager.getInstance().getCookie(link).orEmpty()
        assertTrue(cookies, "CONSENTMGR=" in cookies)
        // Drains work still posted to the main looper before the test ends.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }
}
