package app.servicelink

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.waitFor
import java.io.File
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import replacementserver.ServerData

/**
 * From the start: the app opened by a partner's check-in app link (https, partnerId and ENC: booking XYZ789 of Max Weber,
 * encrypted with the partner's key) has the replacement server decrypt it (EncryptedServiceLinkHandler) and opens the
 * check-in page of that booking.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerAppLinkTest {

    @Test
    fun partnerCheckInLinkOpensTheBookingsCheckInPage() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        (first.get().shownScreen() as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        first.pause().stop().destroy()

        val link = Uri.parse("https://app.example.com/deeplink/partner/app").buildUpon()
            .appendQueryParameter("partnerId", "TRAVELCO").appendQueryParameter("ENC", encrypted("XYZ789|Max|Weber")).build()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        val page = waitFor { webViews(activity.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }
        assertTrue(page, page!!.substringBefore('?').endsWith("/web/checkin/XYZ789"))
    }

    /** [text] encrypted as the partner does: AES with its key (the server's partnerlinks.json), URL-safe Base64. */
    private fun encrypted(text: String): String {
        val key = Regex("\"TRAVELCO\": \"([^\"]+)\"").find(File(ServerData.findDataDir(), "partnerlinks.json").readText())!!.groupValues[1]
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(Base64.getDecoder().decode(key), "AES")) }
        return Base64.getUrlEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
