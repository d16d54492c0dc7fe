/*
 * Drives a multi-side recognizer through the front side and then, if the document supports it, the
 * back side. The recognizer is set up from the settings: face and cropped images, anonymization,
 * and a dewarp callback that stores the cropped image. Each call to processResult reads the
 * recognizer's latest result. It resets the retry and completion flags, then returns a
 * cropped-only id, a captured id, a located-only id or nothing. currentSide carries the progress
 * between calls, and reset rolls it back.
 */
package com.belritra.datacapture.id.internal.module

import android.os.Parcel
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.entities.recognizers.misavio.generic.MisaVioMultiSideRecognizer
import com.microblink.blinkid.entities.recognizers.misavio.generic.RecognitionModeFilter
import com.microblink.blinkid.entities.recognizers.misavio.generic.DewarpedImageCallback
import com.microblink.blinkid.entities.recognizers.misavio.generic.ProcessingStatus
import com.microblink.blinkid.image.Image
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.id.data.CapturedSides
import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.data.IdSide
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeIdImages
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedIdType
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import imaging.BitmapEncoder

internal class MultiSideIdCaptureBackend(
    settings: NativeIdCaptureSettings,
    scanCroppedDocumentImage: Boolean,
) : BaseIdCaptureBackend(settings) {

    /**
     * Side the recognizer is currently expected to finish; it selects the capturedSides value and
     * the completion rule.
     */
    private enum class Side { FRONT, BACK }

    private val recognizer = MisaVioMultiSideRecognizer().apply {
        if (settings.getShouldPassImageTypeToResult(IdImageType.FACE)) {
            encodeFaceImage = true
        }
        if (settings.getShouldPassImageTypeToResult(IdImageType.CROPPED_DOCUMENT)) {
            encodeFullDocumentImage = true
            dewarpedImageCallback = object : DewarpedImageCallback {
                override fun onDewarpedImageAvailable(image: Image?) {
                    if (image != null) {
                        croppedDocumentImage = image.convertToBitmap()?.let { BitmapEncoder.encode(it) }
                    }
                }
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {}
            }
        }
        anonymizationMode = settings.anonymizationMode.toAnonymizationMode()
        recognitionModeFilter = RecognitionModeFilter(false, false, false, false, false, true)
        isScanCroppedDocumentImage
        isScanCroppedDocumentImage = scanCroppedDocumentImage
        // Only an unsupported status seen while scanning the front marks the document unsupported;
        // the same status on the back side is ignored.
        registerDocumentSupportCallback { isSupported ->
            if (!isSupported && currentSide == Side.FRONT) {
                isDocumentUnsupported = true
            }
        }
    }

    private var currentSide = Side.FRONT

    override val recognizers: RecognizerBundle
        get() = RecognizerBundle(recognizer)

    /**
     * Follows the recognizer's cropped-image scanning flag, which is set from the constructor
     * argument.
     */
    override val isReady
        get() = recognizer.isScanCroppedDocumentImage

    /**
     * For example, an Uncertain state gives isNeedsRetry true, and the id is still returned if the
     * current side counts as completed.
     */
    override fun processResult(documentQuad: Quadrilateral?): FrameResult {
        val result = recognizer.result
        isNeedsRetry = false
        isCompleted = false
        if (result.resultState == Recognizer.Result.State.Uncertain) {
            isNeedsRetry = true
        }

        // While the front side has no valid result, a cropped front image is reported on its own.
        val croppedDocumentImage = croppedDocumentImage
        // For example, front side, Empty state and a stored cropped image gives an id holding only
        // that front image, with isNeedsRetry left false.
        if (currentSide == Side.FRONT &&
            (result.resultState == Recognizer.Result.State.Uncertain || result.resultState == Recognizer.Result.State.Empty) &&
            croppedDocumentImage != null
        ) {
            val capturedId = NativeCapturedId.create().apply {
                images.setCroppedDocument(IdSide.FRONT, croppedDocumentImage)
            }
            return FrameResult.CapturedResult(capturedId)
        }

        // Checked before the localization branch, so a completed side wins even when a quad is
        // also given.
        if (result.isCurrentSideCompleted()) {
            val id = result.toNativeCapturedId().apply {
                if (documentQuad != null) {
                    setLocation(documentQuad)
                }
                setImages(result.buildImages())
                // Capturing on the front side records FRONT_ONLY, and capturing after the switch
                // to the back records FRONT_AND_BACK.
                vizResult!!.capturedSides = (
                    if (currentSide == Side.FRONT) CapturedSides.FRONT_ONLY
                    else CapturedSides.FRONT_AND_BACK
                )
            }
            // A completed side without a document type returns nothing and requests a retry, and
            // currentSide is not advanced.
            if (!hasDocumentType(id)) {
                isNeedsRetry = true
                return FrameResult.EmptyResult
            }
            // Switch to the back side once the front is captured and the document has one.
            if (currentSide == Side.FRONT && id.vizResult!!.isBackSideCaptureSupported) {
                currentSide = Side.BACK
                isBackSideActive = true
            } else {
                isCompleted = true
            }
            return FrameResult.CapturedResult(id)
        } else if (documentQuad != null) {
            val localizedId = NativeLocalizedOnlyId.create(NativeLocalizedIdType.VIZ)
                .apply {
                    setLocation(documentQuad)
                }
            return FrameResult.LocalizedResult(
                localizedId,
                result.processingStatus == ProcessingStatus.ScanningWrongSide,
            )
        }
        return FrameResult.EmptyResult
    }

    /**
     * A soft reset clears only completion and keeps the current side, so scanning of the back can
     * resume. A hard reset returns to the front and clears the back-side and unsupported flags.
     */
    override fun reset(hardReset: Boolean) {
        isCompleted = false
        if (hardReset) {
            isBackSideActive = false
            isDocumentUnsupported = false
            currentSide = Side.FRONT
        }
    }

    /**
     * && binds tighter than ||, so the check is Valid, or (front side and first side done); on the
     * back side only Valid counts.
     */
    private fun MisaVioMultiSideRecognizer.Result.isCurrentSideCompleted(): Boolean {
        return resultState == Recognizer.Result.State.Valid ||
                currentSide == Side.FRONT && isScanningFirstSideDone
    }

    /**
     * Empty encoded arrays are skipped, so an image type that is enabled but missing adds nothing.
     */
    private fun MisaVioMultiSideRecognizer.Result.buildImages(): NativeIdImages {
        return NativeIdImages.create().apply {
            if (settings.getShouldPassImageTypeToResult(IdImageType.FACE)) {
                encodedFaceImage.takeIf { it.isNotEmpty() }?.let { setFace(encodedFaceImage) }
            }
            if (settings.getShouldPassImageTypeToResult(IdImageType.CROPPED_DOCUMENT)) {
                // The back image is added only inside the front check, so an empty front image
                // also drops a non-empty back image.
                encodedFrontFullDocumentImage.takeIf { it.isNotEmpty() }?.let {
                    encodedFrontFullDocumentImage.takeIf { it.isNotEmpty() }?.let { setCroppedDocument(IdSide.FRONT, encodedFrontFullDocumentImage) }
                    encodedBackFullDocumentImage.takeIf { it.isNotEmpty() }?.let { setCroppedDocument(IdSide.BACK, encodedBackFullDocumentImage) }
                }
            }
        }
    }
}
