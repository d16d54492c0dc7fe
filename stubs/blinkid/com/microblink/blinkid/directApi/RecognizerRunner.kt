// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.directApi

import android.content.Context
import android.graphics.Bitmap
import com.microblink.blinkid.MicroblinkSDK
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.hardware.orientation.Orientation
import com.microblink.blinkid.image.InputImage
import com.microblink.blinkid.metadata.MetadataCallbacks
import com.microblink.blinkid.recognition.RecognitionSuccessType
import com.microblink.blinkid.recognition.ScanResultListener

/**
 * Runs recognizers on single images. The recognition engine is not part of this stand-in: every
 * image ends UNSUCCESSFUL and the recognizers' results stay empty.
 */
class RecognizerRunner private constructor() {
    enum class State { OFFLINE, READY, WORKING }

    var currentState: State = State.OFFLINE
        private set
    private var bundle: RecognizerBundle? = null
    var metadataCallbacks: MetadataCallbacks? = null

    /** Needs a licence key first; otherwise [errorListener] is told and the runner stays offline. */
    fun initialize(context: Context, recognizerBundle: RecognizerBundle, errorListener: DirectApiErrorListener) {
        if (!MicroblinkSDK.isLicenseSet) {
            errorListener.onRecognizerError(IllegalStateException("License key has not been set"))
            return
        }
        bundle = recognizerBundle
        currentState = State.READY
    }

    fun cancel() {
        if (currentState == State.WORKING) currentState = State.READY
    }

    fun terminate() {
        bundle = null
        currentState = State.OFFLINE
    }

    fun resetRecognitionState(hardReset: Boolean) = Unit

    fun recognizeBitmap(bitmap: Bitmap, orientation: Orientation, listener: ScanResultListener) = recognize(listener)

    fun recognizeImage(image: InputImage, listener: ScanResultListener) = recognize(listener)

    private fun recognize(listener: ScanResultListener) {
        if (currentState != State.READY) {
            listener.onUnrecoverableError(IllegalStateException("RecognizerRunner is not ready"))
            return
        }
        listener.onScanningDone(RecognitionSuccessType.UNSUCCESSFUL)
    }

    companion object {
        private val instance = RecognizerRunner()

        @JvmStatic
        fun getSingletonInstance(): RecognizerRunner = instance
    }
}
