package capture.ui

import com.belritra.datacapture.core.ui.DataCaptureView

/** Listener for changes to the view's size. */
interface CaptureViewSizeListener {
    /** Called when the capture view resizes. */
    fun onCaptureViewSizeChanged(view: DataCaptureView, width: Int, height: Int, screenRotation: Int)
}
