package boardingpass.webview

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.recyclerview.widget.RecyclerView
import app.shortcut2.ShortcutId
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * From the start: booking XYZ789 retrieved, its boarding passes opened by the boarding-pass shortcut; a long press on the
 * shown pass page saves it as a picture and offers it to share (the share chooser, with the picture through the app's file
 * provider).
 */
@RunWith(RobolectricTestRunner::class)
class BoardingPassShareTest {

    @Test
    fun longPressOnAPassPageSharesItAsPicture() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        first.get().addBooking("XYZ789", "Max", "Weber")
        fun shortcut() = ShortcutManagerCompat.getDynamicShortcuts(first.get()).firstOrNull { it.id == ShortcutId.BOARDING_PASS.id }
        val tapped = waitFor { shortcut() }!!.intents.last()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        first.pause().stop().destroy()
        val opened = Robolectric.buildActivity(MainActivity::class.java, tapped).setup().get()

        // The pass page, loaded in its hidden web view (Robolectric has no web engine: its client is told), then shown in its row.
        val page = waitFor { webViews(opened.window.decorView).firstOrNull { "LH100" in shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() } }!!
        shadowOf(page).webViewClient.onPageFinished(page, "about:blank")
        waitFor { page.takeIf { it.parent?.parent?.parent is RecyclerView } }
        page.layout(0, 0, 400, 600)
        // A long press, as the view delivers it to its listener (Robolectric's WebView has no engine to take the touch).
        assertTrue(shadowOf(page).onLongClickListener!!.onLongClick(page))

        val chooser = waitFor { ShadowLooper.idleMainLooper(); shadowOf(opened).nextStartedActivity }!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val picture = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${opened.packageName}.fileprovider", picture.authority)
        assertTrue(picture.toString(), picture.lastPathSegment!!.startsWith("Boarding_pass_") && picture.toString().endsWith(".png"))
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
