/*
 * Mutable autofocus state for CaptureResultListener2: machine state, on and off deadlines, start
 * of the near-focus run, and four-sample running averages of exposure and ISO.
 */
package app.camera

import app.camera.thread.FocusState
import kotlin.time.Duration

class FocusTracker(val cameraInfo: CameraInfoSource) : TimeConstantsHolder {
    val windowSize: Int = 4
    val clock: () -> Long = DefaultTimeProvider

    var state: FocusState = FocusState.OFF
    var offDeadline: Duration = Duration.ZERO
    var onDeadline: Duration = Duration.ZERO
    var fdStartTime: Duration = Duration.ZERO

    var pending: Boolean = false

    var averageDelay = 0f
    var averageEstimate = 0f
}
