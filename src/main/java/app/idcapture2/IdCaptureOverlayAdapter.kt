/*
 * Wraps a native ID capture overlay so it can be handed to a data capture view, and exposes its
 * default brushes converted through NativeObjectMapper. createOverlay checks that the mode and
 * view share one context, builds the native overlay from the mode, and adds it to the view when
 * one is given.
 */
package app.idcapture2

import app.bridge.NativeObjectMapper
import app.idcapture.NativeIdCaptureMode
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay

class IdCaptureOverlayAdapter(
    impl: NativeIdCaptureOverlay,
) : DataCaptureOverlay {

    /**
     * Every overlay() call goes through this proxy, which is built once per adapter.
     */
    private val delegate = NativeIdCaptureOverlayProxy(impl)

    /**
     * Reached only from createOverlay, after its context check has run.
     */
    private constructor(idCapture: NativeIdCaptureMode) : this(
        NativeIdCaptureOverlay.create(idCapture._impl())
    )

    override fun overlay() = delegate.overlay()

    companion object {

        // The shared fields are built once, when the class initialises. The matching functions
        // call NativeObjectMapper.convertBrush again on each call.
        @JvmField
        val CAPTURED_BRUSH = capturedBrush()

        @JvmField
        val LOCALIZED_BRUSH = localizedBrush()

        @JvmField
        val REJECTED_BRUSH = rejectedBrush()

        fun capturedBrush() = NativeObjectMapper.convertBrush(NativeIdCaptureOverlay.defaultCapturedBrush())

        fun localizedBrush() = NativeObjectMapper.convertBrush(NativeIdCaptureOverlay.defaultLocalizedBrush())

        fun rejectedBrush() = NativeObjectMapper.convertBrush(NativeIdCaptureOverlay.defaultRejectedBrush())

        fun createOverlay(
            mode: NativeIdCaptureMode,
            view: DataCaptureView?,
        ): IdCaptureOverlayAdapter {
            DataCaptureView.requireSameContext(mode.context, view, { "This overlay's mode and view are attached to different data capture contexts!" })

            return IdCaptureOverlayAdapter(mode).also {
                // With a null view the adapter is only returned, not added to any view.
                view?.addOverlay(it)
            }
        }
    }
}
