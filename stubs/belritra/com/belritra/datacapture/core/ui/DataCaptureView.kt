// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.ui

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import capture.DataCaptureContext
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay

/**
 * The view that shows the camera preview of a capture context with its overlays. The preview
 * itself comes from the engine, which this stand-in does not hold; overlays and error messages
 * are kept and shown.
 */
class DataCaptureView private constructor(
    context: Context,
    val dataCaptureContext: DataCaptureContext?,
) : FrameLayout(context) {
    private val overlays = mutableListOf<DataCaptureOverlay>()
    private val errorText = TextView(context).apply { visibility = GONE }

    init {
        addView(errorText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    val overlayList: List<DataCaptureOverlay> get() = overlays.toList()

    fun addOverlay(overlay: DataCaptureOverlay) {
        if (!overlays.contains(overlay)) overlays.add(overlay)
    }

    fun removeOverlay(overlay: DataCaptureOverlay) {
        overlays.remove(overlay)
    }

    /** Shows [message] over the preview; an empty message hides it. */
    fun setErrorMessage(message: String) {
        errorText.text = message
        errorText.visibility = if (message.isEmpty()) GONE else VISIBLE
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, dataCaptureContext: DataCaptureContext?): DataCaptureView =
            DataCaptureView(context, dataCaptureContext)

        /** Fails with [message] when the mode's context and the view's context differ. */
        @JvmStatic
        fun requireSameContext(modeContext: DataCaptureContext?, view: DataCaptureView?, message: () -> String) {
            if (view != null && view.dataCaptureContext !== modeContext) throw IllegalArgumentException(message())
        }
    }
}
