package boardingpass2

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.core.content.FileProvider
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.recyclerview.widget.RecyclerView
import app.shortcut2.ShortcutId
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.zip.ZipInputStream

/**
 * From the start: the boarding passes of booking XYZ789 (its boarding-pass shortcut); the pass of LH100, whose wallet pass
 * the sync downloaded (and keeps encrypted), has its add-to-wallet button: tapped, the wallet pass is handed, decrypted, to
 * the device's wallet app.
 */
@RunWith(RobolectricTestRunner::class)
class BoardingPassWalletTest {

    @Test
    fun addToWalletHandsTheWalletPassToTheWalletApp() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        first.get().addBooking("XYZ789", "Max", "Weber")
        val tapped = waitFor { ShortcutManagerCompat.getDynamicShortcuts(first.get()).firstOrNull { it.id == ShortcutId.BOARDING_PASS.id } }!!.intents.last()
        first.pause().stop().destroy()

        val opened = Robolectric.buildActivity(MainActivity::class.java, tapped).setup().get()
        // A wallet app for wallet passes (a device under Robolectric has none).
        val wallet = ComponentName("com.example.wallet", "com.example.wallet.SavePass")
        shadowOf(opened.packageManager).installPackage(PackageInfo().apply { packageName = wallet.packageName })
        shadowOf(opened.packageManager).addActivityIfNotPresent(wallet)
        shadowOf(opened.packageManager).addIntentFilterForActivity(wallet, IntentFilter(Intent.ACTION_VIEW, PKPASS).apply { addCategory(Intent.CATEGORY_DEFAULT) })

        // The pass page loads in a hidden web view (Robolectric has no web engine: its client is told), then its row shows.
        val page = waitFor { views<WebView>(opened.window.decorView).firstOrNull { "LH100" in shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() } }!!
        shadowOf(page).webViewClient.onPageFinished(page, "about:blank")
        val addToWallet = opened.getString(R.string.boarding_pass_add_to_wallet)
        val button = waitFor { views<Button>(opened.window.decorView).firstOrNull { it.text.toString() == addToWallet && it.isShown && it.parent.parent is RecyclerView } }!!
        button.performClick()

        val handed = waitFor { shadowOf(opened).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }!!
        assertEquals(PKPASS, handed.type)
        val entries = ZipInputStream(opened.contentResolver.openInputStream(handed.data!!)).use { zip -> generateSequence { zip.nextEntry?.name }.toList() }
        assertTrue(entries.toString(), "pass.json" in entries)
    }

    /** FileProvider keeps each authority's roots (a test's files and cache folders) in a static map: other tests have others. */
    @Before
    @After
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private inline fun <reified T : View> views(view: View): List<T> = allViews(view).filterIsInstance<T>()

    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

    private companion object {
        const val PKPASS = "application/vnd.apple.pkpass"
    }
}
