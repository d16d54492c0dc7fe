package com.ixlelia.lhgroupapp.webview.fragment

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A web entry of the More menu opens the web page screen, whose web view loads the page the replacement server serves,
 * styled as its airline's CSS rules name (the lx app: safe-travel pages lose the site's header and footer).
 */
@RunWith(RobolectricTestRunner::class)
class SubPageFragmentTest {

    @Test
    fun moreMenuWebEntryLoadsTheServersPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.menu
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
        val list = (host.primaryNavigationFragment as MoreMenuFragment).binding.moreMenuList.getChildAt(0) as RootForTest
        fun tap(text: String) {
            fun node() = list.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            val deadline = System.currentTimeMillis() + 120_000
            do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); list.measureAndLayoutForTest() } while (node() == null && System.currentTimeMillis() < deadline)
            node()!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        tap("Extra services")
        tap("Menu upgrade")

        // The page is loaded once the cookie refresh, on a background scheduler, has answered on the main thread.
        fun loaded() = (host.primaryNavigationFragment as? SubPageFragment)?.view?.findViewById<FrameLayout>(R.id.app_web_view_container)
            ?.getChildAt(0)?.let { shadowOf(it as WebView).lastLoadedUrl }
        val deadline = System.currentTimeMillis() + 120_000
        do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (loaded() == null) Thread.sleep(100) }
        while (loaded() == null && System.currentTimeMillis() < deadline)
        // Then the screen settles, so no frame is left pending for the next test.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        val url = loaded()
        assertTrue(url, url!!.startsWith(System.getProperty("server")!!) && url.endsWith("/extra-services/upgrades.solo_continue"))
        val html = URL(url).readText()
        assertTrue(html, html.contains("<h1>Upgrades</h1>"))

        val view = (host.primaryNavigationFragment as SubPageFragment).requireView()
            .findViewById<FrameLayout>(R.id.app_web_view_container).getChildAt(0) as WebView
        val client = shadowOf(view).webViewClient
        // The upgrades page matches no CSS rule: nothing is injected.
        client.onPageFinished(view, url)
        assertNull(shadowOf(view).lastEvaluatedJavascript)
        // A safe-travel page the user reaches from it gets the style that hides the site's header and footer.
        client.onPageFinished(view, System.getProperty("server") + "/web/pages/en/info/safe-travel.html")
        val script = shadowOf(view).lastEvaluatedJavascript
        assertTrue(script, script.contains("var styles = '.app-header-content,.app-footer-content { display: none; }'"))
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }
}
