/*
 * Screen that scans an identity document with the camera and hands it back to the caller as an
 * activity result. onCreate builds the view model from the allowed-document names in the intent
 * and the injected config, then attaches a DataCaptureView and an overlay. Every onResume asks for
 * camera permission; the granted callback registers this activity as listener, adds the overlay,
 * turns the camera on and enables capture, and onPause undoes these steps. A captured ID is mapped
 * to a ScannedDocument and returned, while a rejection, a denial or a failed view model build
 * returns no document.
 */
package com.ixlelia.lhgroupapp.belritra

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.barcode.CapturedId
import app.callback.Listener
import app.config2.ConfigSnapshot
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.id.data.RejectionReason
import dagger.hilt.android.AndroidEntryPoint
import app.idcapture.IdCaptureListener
import app.idcapture.NativeIdCaptureMode
import javax.inject.Inject
import app.idcapture2.IdCaptureOverlayAdapter

@AndroidEntryPoint
class IdCaptureActivity : BelritraHiltActivity(), IdCaptureListener {

    /**
     * Intent extra keys shared with the caller, for both the starting intent and the result.
     */
    companion object {
        const val RESULT_DATA = "result_data"
        const val RESULT_SESSION_ID = "sessionId"
        const val ALLOWED_DOCUMENTS = "allowed_documents"
    }

    @Inject
    lateinit var scannedDocumentMapper: ScannedDocumentMapper

    @Inject
    lateinit var generalConfig: ConfigSnapshot

    @Inject
    lateinit var trackingManager: Listener

    private lateinit var dataCaptureViewModel: IdCaptureViewModel
    private var dataCaptureView: DataCaptureView? = null
    private var overlay: IdCaptureOverlayAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_id_capture)
        val mainContainer = findViewById<ViewGroup>(R.id.main)
        // A missing extra becomes an empty array rather than null.
        val allowedDocuments = intent.getStringArrayExtra(ALLOWED_DOCUMENTS) ?: emptyArray()
        val factory = IdCaptureViewModel.IdCaptureViewModelFactory(allowedDocuments,generalConfig)
        // If building the view model throws, the activity ends with an empty result and returns
        // before any view is built.
        dataCaptureViewModel = try {
            ViewModelProvider(this, factory)[IdCaptureViewModel::class.java]

        } catch (e: Exception) {
            finishWithResult(null)
            return
        }
        // To visualize the on-going recognition process on camera preview we create a new DataCaptureView (for UI) and connect it to our DataCaptureContext
        dataCaptureView = DataCaptureView.newInstance(this, dataCaptureViewModel.dataCaptureContext)
        // Add a DataCaptureView to our layout
        mainContainer.addView(dataCaptureView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The overlay stays null when the view model has no idCapture, and the later addOverlay
        // and removeOverlay calls are then skipped.
        overlay = dataCaptureViewModel.idCapture?.let { IdCaptureOverlayAdapter.createOverlay(it, null) }
        trackingManager.onStart()
    }

    /**
     * The result code is RESULT_OK on every path, so the caller tells success from failure by
     * whether RESULT_DATA is present; the session id from the starting intent is echoed back
     * either way.
     */
    private fun finishWithResult(resultData: CapturedId?) {
        val resultIntent = Intent()
        resultData?.let {
            val doc = scannedDocumentMapper.toScannedDocument(it)
            resultIntent.putExtra(RESULT_DATA, doc)
        }
        resultIntent.putExtra(RESULT_SESSION_ID, intent.getStringExtra(RESULT_SESSION_ID))
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onIdCaptured(
        mode: NativeIdCaptureMode,
        id: CapturedId
    ) {
        super.onIdCaptured(mode, id)
        // Capture is disabled before finishing so that recognition stops while the activity
        // closes.
        dataCaptureViewModel.idCapture?.isEnabled = false
        finishWithResult(id)
        Log.i("Belritra", id.toString())
        trackingManager.onResume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        trackingManager.onPause()
    }

    override fun onPause() {
        super.onPause()
        // Turn camera off and remove listener when the activity is paused
        dataCaptureViewModel.camera?.switchToState(FrameSourceState.OFF)
        dataCaptureViewModel.idCapture?.removeListener(this)
        overlay?.let { dataCaptureView?.removeOverlay(it) }
    }

    override fun onResume() {
        super.onResume()
        // Asking on every resume restarts the camera and listener after onPause has turned them
        // off.
        requestCameraPermission()
    }

    /**
     * Without the camera the screen cannot work, so it ends with no document.
     */
    override fun onPermissionDenied() {
        finishWithResult(null)
    }

    override fun onPermissionGranted() {
        // Turn camera on and add listener
        dataCaptureViewModel.idCapture?.addListener(this)
        overlay?.let { dataCaptureView?.addOverlay(it) }
        dataCaptureViewModel.camera?.switchToState(FrameSourceState.ON)
        dataCaptureViewModel.idCapture?.isEnabled = true
    }

    override fun onIdRejected(
        mode: NativeIdCaptureMode,
        id: CapturedId?,
        reason: RejectionReason
    ) {
        super.onIdRejected(mode, id, reason)
        // As with a successful capture, recognition is stopped first, but the rejected data is not
        // returned.
        dataCaptureViewModel.idCapture?.isEnabled = false;
        Log.i("Belritra", "Id rejected: $reason")
        finishWithResult(null)
        trackingManager.onStop()
    }
}
