/*
 * Wraps a single-side recognizer that finishes in one pass. The recognizer is set up the same way
 * as the multi-side one: face and cropped images, anonymization, and a dewarp callback that stores
 * the cropped image. processResult reads the latest result and clears the back-side, retry and
 * completion flags on every call. It then returns a cropped-only id, a located-only id, nothing,
 * or a full captured id. There is no side progress, so reset clears the flags whatever hardReset
 * is.
 */
package com.belritra.datacapture.id.internal.module

import android.os.Parcel
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.entities.recognizers.misavio.generic.MisaVioSingleSideRecognizer
import com.microblink.blinkid.entities.recognizers.misavio.generic.RecognitionModeFilter
import com.microblink.blinkid.entities.recognizers.misavio.generic.DewarpedImageCallback
import com.microblink.blinkid.entities.recognizers.misavio.generic.ProcessingStatus
import com.microblink.blinkid.image.Image
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.data.IdSide
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeIdImages
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedIdType
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import imaging.BitmapEncoder

internal class SingleSideIdCaptureBackend(
    settings: NativeIdCaptureSettings,
    scanCroppedDocumentImage: Boolean,
) : BaseIdCaptureBackend(settings) {

    private val recognizer = MisaVioSingleSideRecognizer().apply {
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
        isScanCroppedDocumentImage = scanCroppedDocumentImage
        // Any unsupported status sets the flag; unlike the multi-side backend, no side condition
        // applies.
        registerDocumentSupportCallback { isSupported ->
            if (!isSupported) {
                isDocumentUnsupported = true
            }
        }
    }

    override val recognizers: RecognizerBundle
        get() = RecognizerBundle(recognizer)

    /**
     * Follows the recognizer's cropped-image scanning flag, which is set from the constructor
     * argument.
     */
    override val isReady
        get() = recognizer.isScanCroppedDocumentImage

    override fun processResult(documentQuad: Quadrilateral?): FrameResult {
        val result = recognizer.result
        // Cleared here because this backend never scans a back side.
        isBackSideActive = false
        isNeedsRetry = false
        isCompleted = false
        if (result.resultState == Recognizer.Result.State.Uncertain) {
            isNeedsRetry = true
        }
        // Any result that is not Valid stops here. The order is: a stored cropped image first,
        // then a located-only id when a quad exists, else nothing.
        if (result.resultState != Recognizer.Result.State.Valid) {
            val croppedImage = croppedDocumentImage
            // For example, an Uncertain state with a stored cropped image returns that image as
            // the front and sets isNeedsRetry.
            if (croppedImage != null) {
                val id = NativeCapturedId.create().apply {
                    images.setCroppedDocument(IdSide.FRONT, croppedImage)
                }
                return FrameResult.CapturedResult(id)
            }
            if (documentQuad != null) {
                val id = NativeLocalizedOnlyId.create(NativeLocalizedIdType.VIZ).apply {
                    setLocation(documentQuad)
                }
                return FrameResult.LocalizedResult(
                    id,
                    result.processingStatus == ProcessingStatus.ScanningWrongSide,
                )
            }
            return FrameResult.EmptyResult
        }
        // A Valid result gets the quad, if one is given, and the enabled images added to the
        // captured id.
        val id = result.toNativeCapturedId().apply {
            if (documentQuad != null) {
                setLocation(documentQuad)
            }
            setImages(result.buildImages())
        }
        // Unlike the multi-side backend, a missing document type here does not set isNeedsRetry.
        if (!hasDocumentType(id)) return FrameResult.EmptyResult
        isCompleted = true
        return FrameResult.CapturedResult(id)
    }

    /**
     * Same effect for a soft and a hard reset.
     */
    override fun reset(hardReset: Boolean) {
        isBackSideActive = false
        isCompleted = false
        isDocumentUnsupported = false
    }

    /**
     * Empty encoded arrays are skipped; the cropped image is always stored as the front side.
     */
    private fun MisaVioSingleSideRecognizer.Result.buildImages(): NativeIdImages {
        return NativeIdImages.create().apply {
            if (settings.getShouldPassImageTypeToResult(IdImageType.FACE)) {
                encodedFaceImage.takeIf { it.isNotEmpty() }?.let { setFace(encodedFaceImage) }
            }
            if (settings.getShouldPassImageTypeToResult(IdImageType.CROPPED_DOCUMENT)) {
                encodedFullDocumentImage.takeIf { it.isNotEmpty() }?.let { setCroppedDocument(IdSide.FRONT, encodedFullDocumentImage) }
            }
        }
    }
}
