package capture.ui

import capture.source.CaptureSource
import capture.source.CaptureSourceView

/**
 * Each call builds a new CaptureSourceView over the same source.
 */
class UiComponentFactory(val source: CaptureSource) : () -> Any {
    override fun invoke(): Any =
        CaptureSourceView(source)
}
