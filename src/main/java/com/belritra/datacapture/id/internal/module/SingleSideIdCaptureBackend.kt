package com.belritra.datacapture.id.internal.module

import android.os.Parcel
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.a_2
import com.microblink.blinkid.entities.recognizers.misavio.generic.MisaVioSingleSideRecognizer
import com.microblink.blinkid.entities.recognizers.misavio.generic.RecognitionModeFilter
import com.microblink.blinkid.entities.recognizers.misavio.generic.f_2
import com.microblink.blinkid.entities.recognizers.misavio.generic.j_2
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

/**
 * Scans one side only. isBackSideActive is therefore always false, and isCompleted becomes true
 * only on a Valid result that has a document type.
 */
internal class SingleSideIdCaptureBackend(
    settings: NativeIdCaptureSettings,
    scanCroppedDocumentImage: Boolean,
) : BaseIdCaptureBackend(settings) {

    private val recognizer = MisaVioSingleSideRecognizer().apply {
        if (settings.getShouldPassImageTypeToResult(IdImageType.FACE)) {
            w(true)
        }
        if (settings.getShouldPassImageTypeToResult(IdImageType.CROPPED_DOCUMENT)) {
            x(true)
            u(object : f_2 {
                override fun s(image: Image?) {
                    if (image != null) {
                        croppedDocumentImage = image.b()?.let { BitmapEncoder.encode(it) }
                    }
                }
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {}
            })
        }
        t(settings.anonymizationMode.toAnonymizationMode())
        y(RecognitionModeFilter(false, false, false, false, false, true))
        A(scanCroppedDocumentImage)
        // Any unsupported report sets the flag, since there is no side to filter on.
        registerDocumentSupportCallback { isSupported ->
            if (!isSupported) {
                isDocumentUnsupported = true
            }
        }
    }

    override val recognizers: a_2
        get() = a_2(recognizer)

    override val isReady
        get() = recognizer.E()

    /**
     * The flags are cleared first, so they reflect only this frame.
     */
    override fun processResult(documentQuad: Quadrilateral?): FrameResult {
        val result = recognizer.g()
        isBackSideActive = false
        isNeedsRetry = false
        isCompleted = false
        if (result.j() == Recognizer.Result.a_2.Uncertain) {
            isNeedsRetry = true
        }
        // For any result that is not Valid, a stored cropped image wins over localization. While
        // croppedDocumentImage is set, such frames return it as a FRONT capture.
        if (result.j() != Recognizer.Result.a_2.Valid) {
            val croppedImage = croppedDocumentImage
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
                    result.b() == j_2.ScanningWrongSide,
                )
            }
            return FrameResult.EmptyResult
        }
        val id = result.toNativeCapturedIdSingleSide().apply {
            if (documentQuad != null) {
                setLocation(documentQuad)
            }
            setImages(result.buildImages())
        }
        // A Valid result without a document type gives an empty frame, and isCompleted stays
        // false.
        if (!hasDocumentType(id)) return FrameResult.EmptyResult
        isCompleted = true
        return FrameResult.CapturedResult(id)
    }

    /**
     * Every reset, soft or hard, clears the unsupported flag, because there is no side progress to
     * keep.
     */
    override fun reset(hardReset: Boolean) {
        isBackSideActive = false
        isCompleted = false
        isDocumentUnsupported = false
    }

    private fun MisaVioSingleSideRecognizer.Result.buildImages(): NativeIdImages {
        return NativeIdImages.create().apply {
            if (settings.getShouldPassImageTypeToResult(IdImageType.FACE)) {
                u().takeIf { it.isNotEmpty() }?.let { setFace(u()) }
            }
            if (settings.getShouldPassImageTypeToResult(IdImageType.CROPPED_DOCUMENT)) {
                w().takeIf { it.isNotEmpty() }?.let { setCroppedDocument(IdSide.FRONT, w()) }
            }
        }
    }
}
