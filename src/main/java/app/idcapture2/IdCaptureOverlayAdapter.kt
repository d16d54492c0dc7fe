package app.idcapture2

import app.idcapture.NativeIdCaptureMode
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay

class IdCaptureOverlayAdapter(
    impl: NativeIdCaptureOverlay,
) : OverlayDelegate {

    /**
     * Every overlay call is forwarded to this proxy.
     */
    private val delegate = NativeIdCaptureOverlayProxy(impl)

    private constructor(idCapture: NativeIdCaptureMode) : this(
        NativeIdCaptureOverlay.create(idCapture._impl())
    )

    override fun overlay() = delegate.overlay()

    companion object {

        // The shared fields are built once, when the class initialises. The matching functions
        // call BrushStyle.create again on each call.
        @JvmField
        val CAPTURED_BRUSH = capturedBrush()

        @JvmField
        val LOCALIZED_BRUSH = localizedBrush()

        @JvmField
        val REJECTED_BRUSH = rejectedBrush()

        fun capturedBrush() = BrushStyle.create(NativeIdCaptureOverlay.defaultCapturedBrush())

        fun localizedBrush() = BrushStyle.create(NativeIdCaptureOverlay.defaultLocalizedBrush())

        fun rejectedBrush() = BrushStyle.create(NativeIdCaptureOverlay.defaultRejectedBrush())

        // The mode and view must share one data capture context; the lambda gives the message for
        // a mismatch.
        fun createOverlay(
            mode: NativeIdCaptureMode,
            view: DataCaptureView?,
        ): IdCaptureOverlayAdapter {
            com.belritra.datacapture.core.internal.sdk.ui.overlay.a_2.a(mode, view, { "This overlay's mode and view are attached to different data capture contexts!" })

            // With a null view, the overlay is still returned but is not passed to any view.
            return IdCaptureOverlayAdapter(mode).also {
                view?.n(it)
            }
        }
    }
}
