/*
 * Builds IdCaptureActivity with camera permission granted and an intent that allows only passports
 * and carries a session id, then hands it a captured passport assembled from the library's native
 * result objects through onIdCaptured, so no camera frames are needed. The test checks that the
 * activity finishes with RESULT_OK and that its result intent returns the session id unchanged
 * together with a ScannedDocument holding the type, first name and birth date.
 */
package com.ixlelia.lhgroupapp.belritra

import android.Manifest
import android.app.Activity
import android.content.Intent
import app.barcode.CapturedId
import app.idcapture.IdCaptureSettings
import app.idcapture.NativeIdCaptureMode
import capture.DataCaptureContext
import com.belritra.datacapture.core.internal.module.common.date.NativeDate
import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeVizResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ID-capture screen as the check-in page starts it (through the app's component): a captured passport comes back as a ScannedDocument with the session id. */
@RunWith(RobolectricTestRunner::class)
class IdCaptureActivityTest {

    @Test
    fun capturedPassportIsReturnedAsScannedDocument() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the activity is built, so that setup runs with the camera permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(app, IdCaptureActivity::class.java)
            .putExtra(IdCaptureActivity.ALLOWED_DOCUMENTS, arrayOf("PASSPORT"))
            .putExtra(IdCaptureActivity.RESULT_SESSION_ID, "session-1")
        val activity = Robolectric.buildActivity(IdCaptureActivity::class.java, intent).setup().get()
        val passport = NativeCapturedId.create().apply {
            setVizResult(NativeVizResult.create().apply {
                firstName = "Erika"
                lastName = "Mustermann"
                // The expected birth date 1983-08-12 below shows the arguments read as day, month,
                // year.
                dateOfBirth = NativeDate.create(12, 8, 1983)
                documentType = IdCaptureDocumentType.PASSPORT
            })
        }

        // The capture mode and settings are built just for this call; the callback is invoked
        // directly on the test thread.
        activity.onIdCaptured(NativeIdCaptureMode.forDataCaptureContext(DataCaptureContext.forLicenseKey("test"), IdCaptureSettings()), CapturedId.create(passport))

        val result = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The session id sent in the request extra must come back under the same key in the
        // result.
        assertEquals("session-1", result.resultIntent.getStringExtra(IdCaptureActivity.RESULT_SESSION_ID))
        val document = result.resultIntent.getParcelableExtra<ScannedDocument>(IdCaptureActivity.RESULT_DATA)!!
        assertEquals("PASSPORT", document.type)
        assertEquals("Erika", document.firstName)
        assertEquals("1983-08-12", document.dateOfBirth)
    }
}
