package com.ixlelia.lhgroupapp.checkin

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.pm.ShortcutManagerCompat
import app.barcode.CapturedId
import app.idcapture.IdCaptureSettings
import app.idcapture.NativeIdCaptureMode
import app.shortcut2.ShortcutId
import app.ui.bridge.JsBridge
import capture.DataCaptureContext
import com.belritra.datacapture.core.internal.module.common.date.NativeDate
import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeVizResult
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.belritra.IdCaptureActivity
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the start: the check-in page of booking XYZ789 (its check-in shortcut) asks on its `groupapp` bridge for a scanned
 * document; the ID capture opens, captures a passport (the capture SDK's stand-in hands it over), and its result goes back
 * to the check-in screen, which uploads the document to the replacement server for the page's session and tells the page
 * it is ready.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInDocumentScanTest {

    @Test
    fun scannedPassportIsUploadedAndThePageToldItIsReady() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        first.get().addBooking("XYZ789", "Max", "Weber")
        val tapped = waitFor { ShortcutManagerCompat.getDynamicShortcuts(first.get()).firstOrNull { it.id == ShortcutId.CHECK_IN.id } }!!.intents.last()
        first.pause().stop().destroy()

        val opened = Robolectric.buildActivity(MainActivity::class.java, tapped).setup().get()
        fun page() = webViews(opened.window.decorView).singleOrNull { shadowOf(it).lastLoadedUrl != null }
        val bridge = shadowOf(waitFor { page() }!!).getJavascriptInterface("groupapp") as JsBridge
        bridge.postMessage("""{"type":"ONCEScanDocumentRequest","sessionId":"session-1","bookingReference":"XYZ789","documentTypes":["PASSPORT"]}""")

        val scan = waitFor { shadowOf(opened).nextStartedActivityForResult?.takeIf { it.intent.component?.className == IdCaptureActivity::class.java.name } }!!
        shadowOf(opened.application).grantPermissions(Manifest.permission.CAMERA)
        val capture = Robolectric.buildActivity(IdCaptureActivity::class.java, scan.intent).setup().get()
        val passport = NativeCapturedId.create().apply {
            setVizResult(NativeVizResult.create().apply {
                firstName = "Max"
                lastName = "Weber"
                dateOfBirth = NativeDate.create(12, 8, 1983)
                documentType = IdCaptureDocumentType.PASSPORT
            })
        }
        capture.onIdCaptured(NativeIdCaptureMode.forDataCaptureContext(DataCaptureContext.forLicenseKey("test"), IdCaptureSettings()), CapturedId.create(passport))
        shadowOf(opened).receiveResult(scan.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)

        // After the upload, the page gets the document's transfer status for its session.
        val told = waitFor { shadowOf(page()!!).lastEvaluatedJavascript?.takeIf { "session-1" in it && "READY" in it } }
        assertTrue(shadowOf(page()!!).lastEvaluatedJavascript, told != null)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
