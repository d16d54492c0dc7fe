/*
 * Drives a BlinkID RecognizerRunner one camera frame at a time for the native ID-capture backend
 * interface. Each processFrame lazily initializes once (ABI check, license registration, first
 * session), turns the frame into a bitmap or an NV21 image, runs recognition, and stores the
 * outcome in state, which the getLast getters read. A quad-detection callback installed by
 * startSession fills documentQuad and lastIssue, and the session's processResult turns the quad
 * into the next FrameResult. backendReady, sdkInitialized and initError gate initialization until
 * invalidate clears them.
 */
package com.belritra.datacapture.id.internal.module

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import app.bridge.AppContext
import app.bridge.BackendHolder
import app.bridge.IdCaptureBackendApi
import com.microblink.blinkid.MicroblinkSDK
import com.microblink.blinkid.directApi.RecognizerRunner
import com.microblink.blinkid.hardware.orientation.Orientation
import com.microblink.blinkid.metadata.DisplayableQuadDetection
import com.microblink.blinkid.metadata.MetadataCallbacks
import com.microblink.blinkid.recognition.DetectionStatus
import com.microblink.blinkid.recognition.RecognitionSuccessType
import com.microblink.blinkid.image.ImageBuilder
import com.microblink.blinkid.image.InputImage
import com.microblink.blinkid.util.LoggingSettings
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.UsedByReflection
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import frame.FrameFormat
import frame.FrameFormatter
import imaging.ImageConverter
import java.nio.ByteBuffer

@UsedByReflection
internal class MisaVioBackend(
    private val context: Context,
    private val recognizerRunner: RecognizerRunner,
) : NativeIdCaptureBackend(), IdCaptureBackendApi {

    /**
     * Replaced by every startSession; processFrame's !! accesses rely on it being set once
     * initialize has succeeded.
     */
    private var session: BaseIdCaptureBackend? = null
    private var sdkInitialized = false
    private var backendReady = false
    /**
     * Set by the runner's error callback or by the ABI check; once set, every processFrame ends in
     * an ErrorResult with its message until invalidate clears it.
     */
    private var initError: Throwable? = null
    private var settings: NativeIdCaptureSettings = NativeIdCaptureSettings.create()
    /**
     * Overwritten on every return path of processFrame; each getter exposes it only when it holds
     * that getter's own FrameResult variant.
     */
    private var state: FrameResult = FrameResult.EmptyResult

    private var lastInputImage: InputImage? = null
    private var documentQuad: Quadrilateral? = null
    private var lastIssue: NativeIdCaptureIssue? = null

    /**
     * Only the device's first, preferred ABI is checked, so a device listing x86_64 first is
     * rejected even if it also lists an ARM ABI.
     */
    private var abi: String = Build.SUPPORTED_ABIS.first()

    @UsedByReflection
    constructor() : this(AppContext.applicationContext, RecognizerRunner.getSingletonInstance())

    /**
     * Cancels and terminates the runner before building a fresh session, so recognition in
     * progress and all per-session progress are dropped; the runner is set up from the current
     * settings field.
     */
    private fun startSession(scanCroppedDocumentImage: Boolean) {
        recognizerRunner.cancel()
        recognizerRunner.terminate()
        session = BaseIdCaptureBackend.create(settings, scanCroppedDocumentImage).also { session ->
            recognizerRunner.initialize(
                context,
                session.recognizers,
                ::onError,
            )
            val listener = MetadataCallbacks().apply {
                setQuadDetectionCallback(::onDetectionQuad)
            }
            recognizerRunner.metadataCallbacks = listener
        }
    }

    private fun onError(error: Throwable) {
        initError = error
    }

    private fun onDetectionQuad(quad: DisplayableQuadDetection) {
        handleQuad(quad)
    }

    /**
     * Once backendReady is true this returns NONE at once, so later settings changes are not
     * applied here until invalidate. Any throw maps to one of two codes: a message matching the
     * license-version pattern gives UNSUPPORTED_BLINK_ID_VERSION, and anything else, including a
     * missing key, gives BLINK_ID_LICENSE_KEY_MISSING.
     */
    private fun initialize(): NativeIdCaptureBackendInitializationError {
        if (backendReady) return NativeIdCaptureBackendInitializationError.NONE

        if (!isAbiSupported()) {
            initError = IllegalStateException("x86 and x86_64 ABIs are not supported for ID scanning.")
            return NativeIdCaptureBackendInitializationError.UNSUPPORTED_ABI
        }

        return try {
            setupLicense()
            startSession(scanCroppedDocumentImage = false)
            backendReady = true
            NativeIdCaptureBackendInitializationError.NONE
        } catch (ex: Throwable) {
            if (ex.isLicenseVersionError()) {
                NativeIdCaptureBackendInitializationError.UNSUPPORTED_BLINK_ID_VERSION
            } else {
                NativeIdCaptureBackendInitializationError.BLINK_ID_LICENSE_KEY_MISSING
            }
        }
    }

    /**
     * sdkInitialized is set only after the license call returns, so a throw, for example from
     * check on a null or empty key, lets the next initialize retry the whole body.
     */
    private fun setupLicense() {
        if (sdkInitialized) return

        BackendHolder.setBackend(this)
        LoggingSettings.disableAllLogs()
        val licenseKey = settings.licenseKey
        check(!licenseKey.isNullOrEmpty())
        val isBase64 = false
        val licesee = settings.licensee
        if (!licesee.isNullOrBlank()) {
            MicroblinkSDK.setShowTrialLicenseWarning(isBase64)
            MicroblinkSDK.setLicenseKey(licenseKey, licesee, context)
        } else {
            MicroblinkSDK.setShowTrialLicenseWarning(isBase64)
            MicroblinkSDK.setLicenseKey(licenseKey, context)
        }
        sdkInitialized = true
    }

    private fun isAbiSupported(): Boolean = abi in supportedAbis

    /**
     * The whole message must match the pattern, not merely contain it; a null message counts as no
     * match.
     */
    private fun Throwable.isLicenseVersionError(): Boolean {
        val regex =
            Regex("This license is invalid for version .+\\. It is valid only for licensee '.+', for product '.*' on platform '.*' up to version .*\\. Please contact support for more information\\.")
        return message?.matches(regex) ?: false
    }

    private fun handleQuad(quad: DisplayableQuadDetection) {
        updateDisplayQuad(quad)
        updateIssue(quad)
    }

    /**
     * Tries the frame up to twice. On the front side a ready session is first restarted uncropped;
     * if the first pass is neither SUCCESSFUL nor STAGE_SUCCESSFUL, the same bitmap is captured
     * again, after a cropped restart only when the session was not ready. Example: front side,
     * session not ready, first pass fails, so the session restarts cropped and the second result
     * is returned. Back-side scans get one pass.
     */
    private fun recognizeArgbFrame(imageBuffer: NativeImageBuffer): ModuleResult {
        val frameBitmap = Bitmap.createBitmap(
            imageBuffer.width,
            imageBuffer.height,
            Bitmap.Config.ARGB_8888,
        )
        frameBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(imageBuffer.toBitmap()))

        val isBackSideScan = session?.isBackSideActive ?: false
        val isSessionActive = session?.isReady ?: false

        if (!isBackSideScan && isSessionActive) {
            startSession(scanCroppedDocumentImage = false)
        }
        val orientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT

        val result: ModuleResult = recognizerRunner.captureBitmapResult(frameBitmap, orientation)

        val shouldTryBackSide = !isBackSideScan && !(result is ModuleResult.Success && (result.type == RecognitionSuccessType.STAGE_SUCCESSFUL || result.type == RecognitionSuccessType.SUCCESSFUL))
        if (shouldTryBackSide) {
            if (!isSessionActive) {
                startSession(scanCroppedDocumentImage = true)
            }

            return recognizerRunner.captureBitmapResult(frameBitmap, orientation)
        }

        return result
    }

    /**
     * Single pass: the converted buffer is wrapped as an NV21 camera frame in the same
     * landscape-right orientation the ARGB path uses, and a ready session is restarted before
     * processing.
     */
    private fun recognizeYuvFrame(imageBuffer: NativeImageBuffer): ModuleResult {
        val bitmap = ImageConverter.toImageData(imageBuffer)

        val orientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT

        val inputImage: InputImage = ImageBuilder.buildImageFromCamera1NV21Frame(
            bitmap,
            imageBuffer.width,
            imageBuffer.height,
            orientation,
            null,
        )
        lastInputImage = inputImage
        if (session?.isReady == true) {
            startSession(scanCroppedDocumentImage = false)
        }

        return recognizerRunner.processImageResult(inputImage)
    }

    private fun resetRunner(hardReset: Boolean) {
        recognizerRunner.resetRecognitionState(hardReset)
    }

    private fun resetSession(hardReset: Boolean) {
        session?.reset(hardReset)
    }

    /**
     * A status outside the listed ones leaves lastIssue as it was instead of clearing it, so
     * CAMERA_TOO_FAR followed by an unlisted status still reports CAMERA_TOO_FAR.
     */
    private fun updateIssue(quad: DisplayableQuadDetection) {
        val issueType = quad.detectionStatus
        val newIssue = when (issueType) {
            // Supported issues
            DetectionStatus.CAMERA_TOO_FAR -> {
                NativeIdCaptureIssue.CAMERA_TOO_FAR
            }

            DetectionStatus.DOCUMENT_PARTIALLY_VISIBLE,
            DetectionStatus.CAMERA_TOO_CLOSE,
            DetectionStatus.DOCUMENT_TOO_CLOSE_TO_CAMERA_EDGE,
            -> {
                NativeIdCaptureIssue.DOCUMENT_ONLY_PARTIALLY_VISIBLE
            }
            // Non supported issues
            else -> null
        }
        newIssue?.let { lastIssue = it }
    }

    private fun updateDisplayQuad(quad: DisplayableQuadDetection) {
        documentQuad = if (!quad.displayLocation.isEmpty) {
            quad.displayLocation.toQuadrilateral()
        } else {
            null
        }
    }

    /**
     * Only the flags are cleared; the session, runner and state stay, and the next initialize
     * registers the license again and starts a new session.
     */
    override fun invalidate() {
        backendReady = false
        sdkInitialized = false
        initError = null
    }

    /**
     * Every ErrorResult, including one from a recognition failure, is reported with the
     * INITIALIZATION_ERROR type.
     */
    override fun getLastError(): NativeIdCaptureBackendError? {
        return when (val current = state) {
            is FrameResult.ErrorResult -> {
                NativeIdCaptureBackendError.create(
                    NativeIdCaptureBackendErrorType.INITIALIZATION_ERROR,
                    current.message,
                )
            }

            else -> null
        }
    }

    override fun getLastIssue(): NativeIdCaptureIssue? = lastIssue

    override fun getLastResult(): NativeCapturedId? {
        return when (val current = state) {
            is FrameResult.CapturedResult -> {
                current.capturedId
            }

            else -> null
        }
    }

    override fun getLocalizedOnlyId(): NativeLocalizedOnlyId? {
        return when (val current = state) {
            is FrameResult.LocalizedResult -> {
                current.localizedId
            }

            else -> null
        }
    }

    /**
     * A stored initError turns the frame into an ErrorState before any recognition happens. Any
     * other failed initialize also turns the frame into an ErrorState.
     */
    override fun processFrame(imageBuffer: NativeImageBuffer) {
        val initResult = initialize()
        // initError takes priority over the returned code because onError may have fired even when
        // initialize returned NONE.
        if (initError != null) {
            state = FrameResult.ErrorResult(initError!!.message)
            return
        }
        if (initResult != NativeIdCaptureBackendInitializationError.NONE) {
            state = FrameResult.ErrorResult(initResult.name)
            return
        }

        // Per-frame fields are cleared before recognition so the quad callback and processResult
        // see only this frame's values.
        session!!.croppedDocumentImage = null
        documentQuad = null
        lastIssue = null

        if (recognizerRunner.currentState != RecognizerRunner.State.READY) {
            recognizerRunner.cancel()
        }

        val frameFormat = FrameFormatter.formatOf(imageBuffer)
        val result = when (frameFormat) {
            FrameFormat.ARGB -> recognizeArgbFrame(imageBuffer)
            FrameFormat.YUV -> recognizeYuvFrame(imageBuffer)
        }
        when (result) {
            is ModuleResult.Success -> {
                val sessionLocal = session!!
                // A localized result flagged as the wrong side overrides whatever issue the
                // callback set.
                state = sessionLocal.processResult(documentQuad)
                val state = state
                if (state is FrameResult.LocalizedResult && state.isScanningWrongSide) {
                    lastIssue = NativeIdCaptureIssue.SCANNING_WRONG_SIDE
                }
                // A finished or retry-needed session gets a soft runner reset, and the session
                // object is kept.
                if (sessionLocal.isCompleted || sessionLocal.isNeedsRetry) {
                    resetRunner(hardReset = false)
                }
                // With VIZ scanning on, an unsupported document triggers a hard reset of both the
                // runner and the session.
                if (sessionLocal.isDocumentUnsupported && settings.scannerType.isVizEnabled) {
                    reset(true)
                }
            }
            is ModuleResult.Failure -> {
                state = FrameResult.ErrorResult(result.error.message)
            }
        }
    }

    override fun reset(hardReset: Boolean) {
        resetRunner(hardReset)
        resetSession(hardReset)
    }

    override fun setDetectionOnlyMode(detectionOnlyMode: Boolean) {
        // No-op.
    }

    /**
     * The settings are stored even when initialize fails, and any later startSession uses them.
     */
    override fun updateSettings(settings: NativeIdCaptureSettings): NativeIdCaptureBackendInitializationError {
        this.settings = settings
        return initialize()
    }

    companion object {
        private val supportedAbis = listOf("arm64-v8a", "armeabi-v7a")
    }
}
