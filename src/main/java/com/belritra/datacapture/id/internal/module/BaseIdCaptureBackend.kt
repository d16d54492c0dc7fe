/*
 * Base for the ID capture backends that wrap a recognizer. It holds the retry, completion,
 * back-side and unsupported-document flags, which only subclasses may set, mostly from
 * processResult and reset, and a cropped-image slot that the subclasses' dewarped-image callbacks
 * fill. Callers read recognizers to feed frames to the recognizer, then call processResult, then
 * read the flags. The Factory chooses the subclass from the scanner type.
 */
package com.belritra.datacapture.id.internal.module

import android.os.Parcel
import classifier.ClassifierCallback
import classifier.ClassifierCallbackSetter
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.entities.recognizers.misavio.generic.AnonymizationMode
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.id.data.IdAnonymizationMode
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

internal sealed class BaseIdCaptureBackend(
    protected val settings: NativeIdCaptureSettings
) {

    var isNeedsRetry: Boolean = false
        protected set
    var isCompleted: Boolean = false
        protected set

    var isBackSideActive: Boolean = false
        protected set
    var isDocumentUnsupported = false
        protected set

    abstract val isReady: Boolean
    abstract val recognizers: RecognizerBundle
    /**
     * Filled by the subclasses' dewarped-image callbacks as encoded bytes; processResult reports
     * it as a front cropped image when the recognizer has no valid result.
     */
    var croppedDocumentImage: ByteArray? = null

    abstract fun processResult(documentQuad: Quadrilateral?): FrameResult
    abstract fun reset(hardReset: Boolean)

    /**
     * False both for a null id and for an id without a document type; callers then treat the frame
     * as empty.
     */
    protected fun hasDocumentType(capturedId: NativeCapturedId?): Boolean = capturedId?.documentType != null

    protected fun ClassifierCallbackSetter.registerDocumentSupportCallback(
        onDocumentSupportStatus: (Boolean) -> Unit,
    ) {
        // The recognizer calls this wrapper, which forwards each support status to the lambda so
        // the subclass can set isDocumentUnsupported.
        val callback = DocumentSupportCallback(onDocumentSupportStatus)
        setClassifierCallback(callback)
    }

    protected class DocumentSupportCallback(
        private val onDocumentSupportStatus: (Boolean) -> Unit
    ) : ClassifierCallback {

        override fun describeContents(): Int = 0

        /**
         * Nothing is written, so the lambda is not carried through a Parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit

        override fun onDocumentSupportStatus(isDocumentSupported: Boolean) {
            onDocumentSupportStatus(isDocumentSupported)
        }
    }

    /**
     * Only the image part of the mode reaches the recognizer: FIELDS_ONLY gives None and
     * FIELDS_AND_IMAGES gives ImageOnly.
     */
    protected fun IdAnonymizationMode.toAnonymizationMode(): AnonymizationMode {
        return when (this) {
            IdAnonymizationMode.NONE -> AnonymizationMode.None
            IdAnonymizationMode.FIELDS_ONLY -> AnonymizationMode.None
            IdAnonymizationMode.IMAGES_ONLY -> AnonymizationMode.ImageOnly
            IdAnonymizationMode.FIELDS_AND_IMAGES -> AnonymizationMode.ImageOnly
        }
    }

    companion object Factory {
        fun create(
            settings: NativeIdCaptureSettings,
            scanCroppedDocumentImage: Boolean
        ): BaseIdCaptureBackend {
            // A full scanner type gets the front-then-back backend; any other type gets the
            // single-side one.
            return if (settings.scannerType.isFull) {
                MultiSideIdCaptureBackend(settings, scanCroppedDocumentImage)
            } else {
                SingleSideIdCaptureBackend(settings, scanCroppedDocumentImage)
            }
        }
    }
}
