/*
 * Reacts to camera2 capture callbacks: the first timestamp marks the camera ready and reports
 * success through completion, and each result refreshes the camera's ISO and latest frame data.
 * Once the camera is ready, results also update the autofocus mode tracker. With focus enabled,
 * they feed exposure, sensitivity and focus distance into the camera's FocusTracker, whose
 * four-state machine decides whether the request builder enables autofocus.
 */
package app.camera

import app.camera.thread.FocusState
import logging.Logger
import com.belritra.datacapture.core.internal.module.serialization.NativeEnumDeserializer
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Normalized focus value below which the lens counts as near; for example 0.5 starts a near-focus
 * run and 0.9 ends it.
 */
private const val FOCUS_DETECTION_THRESHOLD = 0.8f
/**
 * Hysteresis band on the exposure estimate: below 0.12 starts the switch to autofocus on, above
 * 0.65 starts the switch off, and values in between leave ON and OFF unchanged.
 */
private const val OFF_TO_ON_THRESHOLD = 0.12f
private const val ON_TO_OFF_THRESHOLD = 0.65f

class CaptureResultListener2(
    private val camera: CameraController,
    private val completion: (Boolean) -> Unit,
) : CaptureResultListener {

    override fun onTimestamp(timestamp: Long) {
        camera.videoState?.let { (it as VideoStateHandler).events.post(FrameSubmittedEvent(timestamp)) }
        // While readyForCapture is false, a timestamp reports completion(true) and then sets the
        // flag, so normally only the first frame takes this branch.
        if (!camera.readyForCapture) {
            completion(true)
            camera.readyForCapture = true
        }
    }

    override fun onCaptureResult(result: CaptureResultWrapper) {
        camera.iso = result.iso() ?: 0
        camera.frameDataPool.latestFrameData.set(result)

        if (camera.readyForCapture) {
            camera.requestBuilder.apply {

                modeTracker.afMode = result.afMode()
                modeTracker.onAfModeChanged(this, modeTrackingEnabled)

                if (focusEnabled) {
                    // Decides whether the request should use autofocus.
                    val focusStrategy =
                        settings?.properties
                            ?.getOptionalStringForKeyOrDefault("focusStrategy", null)
                            ?.let { strategy ->
                                runCatching {
                                    NativeEnumDeserializer.focusStrategyFromJsonString(strategy)
                                }.getOrNull()
                            }
                    // The strategy only chooses between AUTOFOCUS_OFF_DELAY and OFF_DELAY once
                    // autofocus starts switching off; a missing or unparsable strategy counts as
                    // false.
                    val usesAutofocus =
                        when (focusStrategy?.ordinal?.let { ControlParameterMappings.`$SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeFocusStrategy`[it] }) {
                            // The table's cases: 1 FORCE_RETRIGGER, 2 RETRIGGER_UNTIL_SCAN; 0 is unmapped.
                            1, 2 -> true
                            else -> false
                        }

                    // Nanoseconds to seconds: 10,000,000 ns gives 0.01 s; a missing value
                    // contributes 0.
                    val exposureTime = (result.exposureTimeNs() ?: 0L) * 1e-9f
                    val iso = (result.sensitivity() ?: 0).toFloat()
                    val focusDistance = result.focusDistance() ?: 0f
                    val min = focusTracker.cameraInfo.minFocusDistance()
                    // Inverts the position within the camera's focus range and clamps it to 0..1:
                    // with min 0 and max 10, a distance of 2 gives 1 - 0.2 = 0.8.
                    val fd =
                        (1f - ((focusDistance - min) / (focusTracker.cameraInfo.maxFocusDistance() - min))
                            .coerceIn(0f, 1f))
                    focusTracker.apply {
                        // Running averages weighted by windowSize: with window 4, old average 0.01
                        // and new sample 0.03, the result is (0.03 + 0.03) / 4 = 0.015.
                        averageDelay = (averageDelay * (windowSize - 1) + exposureTime) / windowSize
                        averageEstimate = (averageEstimate * (windowSize - 1) + iso) / windowSize
                    }
                    // Inverse of averaged exposure seconds times averaged ISO: 0.02 s at ISO 400
                    // gives 1 / 8 = 0.125. While either average is still 0, the float division
                    // yields Infinity, which keeps the OFF state from leaving.
                    val estimate = 1f / (focusTracker.averageDelay * focusTracker.averageEstimate)
                    val nowD = focusTracker.clock().toDuration(DurationUnit.MILLISECONDS)

                    // Marks the start of a run of frames below the threshold; any frame at or
                    // above it ends the run, so whenever fd is below the threshold, fdStartTime
                    // belongs to the current run.
                    if (fd < FOCUS_DETECTION_THRESHOLD) {
                        if (!focusTracker.pending) {
                            focusTracker.pending = true
                            focusTracker.fdStartTime = nowD
                        }
                    } else {
                        focusTracker.pending = false
                    }

                    val requestAutoFocus =
                        when (focusTracker.state) {
                            FocusState.OFF -> {
                                if (estimate < OFF_TO_ON_THRESHOLD) {
                                    focusTracker.onDeadline = nowD + TimeConstants.ON_DELAY
                                    focusTracker.state = FocusState.DELAY_TO_ON
                                    Logger.log("CAM2_AT FD:$fd, EST:$estimate OFF -> DELAY_TO_ON")
                                }
                                false
                            }

                            FocusState.DELAY_TO_ON ->
                                when {
                                    estimate > OFF_TO_ON_THRESHOLD -> {
                                        focusTracker.state = FocusState.OFF
                                        Logger.log("CAM2_AT FD:$fd, EST:$estimate DELAY_TO_ON -> OFF")
                                        false
                                    }
                                    // The estimate stayed at or below the threshold past ON_DELAY,
                                    // so autofocus turns on.
                                    nowD > focusTracker.onDeadline -> {
                                        focusTracker.state = FocusState.ON
                                        Logger.log("CAM2_AT FD:$fd, EST:$estimate DELAY_TO_ON -> ON")
                                        true
                                    }
                                    else -> false
                                }

                            FocusState.ON ->
                                true.also {
                                    // Autofocus stays on during the off delay; the delay length
                                    // depends on the focus strategy.
                                    if (estimate > ON_TO_OFF_THRESHOLD) {
                                        focusTracker.offDeadline =
                                            nowD + (usesAutofocus.let { if (it) TimeConstants.AUTOFOCUS_OFF_DELAY else TimeConstants.OFF_DELAY })
                                        focusTracker.state = FocusState.DELAY_TO_OFF
                                        Logger.log("CAM2_AT FD:$fd, EST:$estimate ON -> DELAY_TO_OFF")
                                    }
                                }

                            FocusState.DELAY_TO_OFF ->
                                when {
                                    estimate < ON_TO_OFF_THRESHOLD ->
                                        true.also {
                                            focusTracker.state = FocusState.ON
                                            Logger.log("CAM2_AT FD:$fd, EST:$estimate DELAY_TO_OFF -> ON")
                                        }

                                    else -> {
                                        // While the near-focus run has lasted longer than
                                        // NEAR_FOCUS_HOLD, every frame moves offDeadline forward
                                        // again, so autofocus is held on for as long as focus
                                        // stays near.
                                        if (fd < FOCUS_DETECTION_THRESHOLD) {
                                            // Push the deadline back once the focus distance has
                                            // stayed near for long enough.
                                            if (nowD - focusTracker.fdStartTime >
                                                TimeConstants.NEAR_FOCUS_HOLD
                                            ) {
                                                focusTracker.offDeadline =
                                                    nowD + (usesAutofocus.let {
                                                        if (it) TimeConstants.AUTOFOCUS_OFF_DELAY else TimeConstants.OFF_DELAY
                                                    })
                                            }
                                        }
                                        if (nowD > focusTracker.offDeadline) {
                                            focusTracker.state = FocusState.OFF
                                            Logger.log("CAM2_AT FD:$fd, EST:$estimate DELAY_TO_OFF -> OFF")
                                            false
                                        } else {
                                            true
                                        }
                                    }
                                }
                        }

                    setAutoFocusEnabled(requestAutoFocus)
                }

                // Comparing the key hash against lastRequestKey keeps unchanged frames from
                // resubmitting the request.
                if (requestKey.hashCode() != lastRequestKey) {
                    camera.refreshRequest()
                }
            }
        }
    }
}
