/*
 * Capture listener whose timestamp and result callbacks both do nothing.
 */
package app.camera

object NoOpCaptureListener : CaptureResultListener {
    override fun onTimestamp(timestamp: Long) = Unit

    override fun onCaptureResult(result: CaptureResultWrapper) = Unit
}
