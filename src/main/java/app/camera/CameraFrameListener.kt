/*
 * Scores each camera frame for a scene change, then forwards a converted copy of the frame. While
 * the controller's frame buffer is running, onImageAvailable copies a fixed luma region and
 * averages a 3x3 gradient magnitude over it. It feeds that score into a state machine kept in the
 * buffer's result holder across frames, and a reported change triggers FocusRunnable. The image is
 * then converted into a free pooled buffer and passed to the controller's frame callback.
 * handleResult turns a configuration result into the onFrame flag.
 */
package app.camera

import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.os.SystemClock
import java.nio.ByteBuffer
import kotlin.math.abs
import kotlin.math.sqrt
import logging.Logger
import imaging.ImageConverter

class CameraFrameListener(
    private val onFrame: (Boolean) -> Unit,
    private val controller: CameraController,
    private val sceneChangeDetector: CaptureStateMarker
) : CameraEventMarker {



    fun onImageAvailable(image: Image) {

        // This cast, and the later casts to FrameBuffer and FrameDataPool, throw if the
        // constructor or controller supplies another type.
        val sceneChangeDetector = this.sceneChangeDetector as SceneChangeDetectorImpl
        val ts = image.timestamp
        var captureTimestamp: Long = 0
        // Treats the image timestamp as a System.nanoTime value and moves it onto the
        // elapsedRealtime clock in milliseconds by subtracting the frame's age. For example, a
        // frame 33,000,000 ns old gives elapsedRealtime minus 33. The value stays 0 if this block
        // has not run by the time it is read.
        sceneChangeDetector.timestampSource.request { sensorEventTimestamp: Long ->
            captureTimestamp = SystemClock.elapsedRealtime() - (System.nanoTime() - ts) / 1000000
        }
        val frameBuffer =
            controller.frameBuffer as FrameBuffer
        val focusRunnable: () -> Unit = FocusRunnable(controller)
        if (frameBuffer.running) {
            val yPlane = image.planes[0]
            val yRowStride = yPlane.rowStride
            val yBuffer: ByteBuffer = yPlane.buffer
            // copy a 322x180 region of the luma plane, starting at row 270, column 479
            val width = 322
            val height = 180
            // For example, a 1920-byte row stride puts the first copied pixel at offset 518,879,
            // and each later row starts one stride further.
            val yPos = yRowStride * 270 + 479
            for (y in 0 until height) {
                yBuffer.position(y * yRowStride + yPos)
                // The bulk get packs row y at offset y*322 in pixelBuffer and drops the stride
                // padding, so the loop below can index by width. pixelBuffer must hold at least
                // 57,960 bytes.
                yBuffer[frameBuffer.pixelBuffer, y * width, width]
            }
            val resultHolder =
                frameBuffer.resultHolder
            val data = frameBuffer.pixelBuffer
            val gx = ResultHolder.kernelX
            val gy = ResultHolder.kernelY
            var sum = 0
            // Border pixels are skipped so every 3x3 neighbourhood stays inside the region. That
            // leaves 320 by 178, or 56,960 samples.
            for (x in 1 until width - 1) {
                for (y in 1 until height - 1) {
                    // sums both 3x3 kernel results and converts signed bytes to integer
                    val p1 = (data[x - 1 + (y - 1) * width].toInt() and 0xFF)
                    val p2 = (data[x + (y - 1) * width].toInt() and 0xFF)
                    val p3 = (data[x + 1 + (y - 1) * width].toInt() and 0xFF)
                    val p4 = (data[x - 1 + y * width].toInt() and 0xFF)
                    val p5 = (data[x + y * width].toInt() and 0xFF)
                    val p6 = (data[x + 1 + y * width].toInt() and 0xFF)
                    val p7 = (data[x - 1 + (y + 1) * width].toInt() and 0xFF)
                    val p8 = (data[x + (y + 1) * width].toInt() and 0xFF)
                    val p9 = (data[x + 1 + (y + 1) * width].toInt() and 0xFF)
                    val sx = gx[0] * p1 + gx[1] * p2 + gx[2] * p3 + gx[3] * p4 + gx[4] * p5 + gx[5] * p6 + gx[6] * p7 + gx[7] * p8 + gx[8] * p9
                    val sy = gy[0] * p1 + gy[1] * p2 + gy[2] * p3 + gy[3] * p4 + gy[4] * p5 + gy[5] * p6 + gy[6] * p7 + gy[7] * p8 + gy[8] * p9
                    // Adding 0.5 before truncation rounds the magnitude, so sx=3 and sy=4 give
                    // 5.5, which is counted as 5.
                    val result = sqrt((sx * sx + sy * sy).toFloat()) + 0.5f
                    sum += result.toInt()
                }
            }

            // average of scores
            val average = (sum / ((width - 2) * (height - 2)) + 0.5).toInt()

            // some smoothing to even the score between frames
            resultHolder.avgScore = (resultHolder.avgScore * 9 + average) / 10 + 0.5.toInt()
            // A faster running average that weights the new score by 1/4. For example,
            // mediumAverage 40 and average 60 give (120+60)/4 = 45 in integer arithmetic.
            resultHolder.mediumAverage = (resultHolder.mediumAverage * 3 + average) / 4 + 0.5.toInt()
            val jump = abs(resultHolder.mediumAverage - average)
            val change = abs(average - resultHolder.previousScore)
            // Compares how far the score sits from its short average with how far it moved since
            // the last frame. For example, mediumAverage 45, average 60 and previous 50 give 15/10
            // = 1.5. An unchanged score yields 0 instead of dividing by zero.
            val diff = if (change > 0) jump.toFloat() / change else 0f
            var sceneChanged: Boolean
            val frameIndex = resultHolder.frameIndex

            // skip the first frames
            sceneChanged = frameIndex > 3
            // While the cooldown runs, the candidate is cleared, which also skips the streak
            // update below. A change at frame 20 suppresses frames 21 to 31, and frame 32 resets
            // cooldownStart.
            if (resultHolder.cooldownStart > 0) {
                // 12 frames cooldown after the last scene change
                if (frameIndex < resultHolder.cooldownStart + 12) {
                    sceneChanged = false
                } else {
                    resultHolder.cooldownStart = 0
                }
            }
            if (sceneChanged) {
                val last_change_frame = resultHolder.lastFrameIndex
                // lastFrameIndex is rewritten after every frame scored here, so the adjacency test
                // holds whenever the previous frame was scored.
                if (average < resultHolder.previousScore && last_change_frame == frameIndex - 1) {
                    // as long as the score decreases between consecutive frames
                    if (resultHolder.consecutiveCount == 0 && diff > 0.6f) {
                        // if the range contains an outlier count an additional frame later
                        resultHolder.consecutiveCount++
                    }
                    // A first drop with diff above 0.6 starts the streak at 2 instead of 1. For
                    // example, previous 60, average 50 and mediumAverage 58 give diff 0.8.
                    resultHolder.consecutiveCount++
                } else {
                    // if the score is the same or increases then reset the consecutive changes
                    resultHolder.consecutiveCount = 0
                }

                // detected scene change if consecutive changes are higher than 2 and the score
                // is low enough or this isn't the first change detection and the score is very low
                sceneChanged =
                    if ((resultHolder.consecutiveCount > 2 || resultHolder.changeDetected) && average < 50) {
                        resultHolder.consecutiveCount = 0
                        // a scene change is only reported on the second detection
                        if (resultHolder.changeDetected) {
                            // When the preceding score was 40 or lower, the armed state is kept
                            // and nothing is reported, so a later frame can still fire.
                            if (average >= 70 || resultHolder.previousScore <= 40) {
                                false
                            } else {
                                resultHolder.changeDetected = false
                                resultHolder.cooldownStart = frameIndex
                                true
                            }
                        } else {
                            // The first qualifying frame only arms detection. After that, any
                            // candidate frame scoring under 50 can report without building a new
                            // streak.
                            resultHolder.changeDetected = true
                            false
                        }
                    } else {
                        false
                    }
            }
            resultHolder.lastFrameIndex = frameIndex
            resultHolder.previousScore = average
            resultHolder.frameIndex = frameIndex + 1
            if (sceneChanged) {
                Logger.log("CAMCTRL Scene Change Detection #${frameBuffer.frameCount}")
                // frameCount counts reported changes and numbers the log line.
                frameBuffer.frameCount++
                focusRunnable.invoke()
            }

        }

        val frameSource =
            controller.frameSource as FrameDataPool
        val callback = controller.frameCallback
        val framePool = frameSource.framePool
        val lastFrameDataCopy: CaptureResultBase? = frameSource.latestFrameData.get()
        val cameraInfo = frameSource.cameraInfo
        val facing = cameraInfo.facing()
        // Back-facing lenses use the sensor orientation as it is, and all others use its negation,
        // so 90 becomes -90 on a front camera.
        val rotation =
            (if (facing == CameraCharacteristics.LENS_FACING_BACK) cameraInfo.sensorOrientation()
            else -cameraInfo.sensorOrientation())
        val isFrontFacing = facing == CameraCharacteristics.LENS_FACING_FRONT
        val info = cameraInfo.info
        val timeOfCapture: Long = captureTimestamp
        // check if buffer is available, only then convert
        val secondaryBuffer =
            framePool.buffer
        // With no free pooled buffer the frame is not converted, and the callback is skipped for
        // it.
        val buffer = if (!secondaryBuffer.frames.isEmpty()) secondaryBuffer.frames.pop() else null
        val result =
            if (buffer != null) {
                ImageConverter.convert(
                    image, buffer, framePool.settings,
                    framePool.listener, rotation, isFrontFacing,
                    info.hasRealtimeTimestamps(),
                    FrameDataCallback(
                        framePool, lastFrameDataCopy, info, timeOfCapture
                    )
                )
            } else
                null
        // Retaining before the callback and releasing in finally keeps each retain paired with a
        // release, even when the callback throws.
        result?.also { nativeFrame ->
            nativeFrame.retain()
            try {
                callback.invoke(nativeFrame)
            } finally {
                nativeFrame.release()
            }
        }
    }

    /**
     * Reports false for the default config and for a ConfigResult that arrives with no pending
     * config. Otherwise it stores the result's config before reporting true, and other results are
     * ignored.
     */
    fun handleResult(result: ScreenHistory) {
        when (result) {
            DefaultCameraConfig -> {
                onFrame(false)
            }
            is ConfigResult -> {
                if (controller.pendingConfig == null) {
                    onFrame(false)
                    return
                }
                controller.config = result.config
                onFrame(true)
            }
            else -> {
            }
        }
    }


}
