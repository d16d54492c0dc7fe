package webview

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
import com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The web page screen styles the pages its airline's CSS rules name (the lx app: safe-travel pages lose the site's header and footer). */
@RunWith(RobolectricTestRunner::class)
class WebViewCssTest {

    @Test
    fun safeTravelPageGetsItsHeaderAndFooterHidden() {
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
        fun webView() = (host.primaryNavigationFragment as? SubPageFragment)?.view
            ?.findViewById<FrameLayout>(R.id.app_web_view_container)?.getChildAt(0) as? WebView
        val deadline = System.currentTimeMillis() + 120_000
        do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (webView()?.let { shadowOf(it).lastLoadedUrl } == null) Thread.sleep(100) }
        while (webView()?.let { shadowOf(it).lastLoadedUrl } == null && System.currentTimeMillis() < deadline)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val view = webView()!!
        val client = shadowOf(view).webViewClient

        // The upgrades page matches no rule: nothing is injected.
        client.onPageFinished(view, shadowOf(view).lastLoadedUrl)
        assertNull(shadowOf(view).lastEvaluatedJavascript)
        // A safe-travel page the user reaches from it gets the style that hides the site's header and footer.
        client.onPageFinished(view, System.getProperty("server") + "/web/pages/en/info/safe-travel.html")
        val script = shadowOf(view).lastEvaluatedJavascript
        assertTrue(script, script.contains("var styles = '.app-header-content,.app-footer-content { display: none; }'"))
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }
}
