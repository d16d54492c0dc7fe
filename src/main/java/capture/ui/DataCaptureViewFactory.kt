/*
 * Factory lambda that builds a new CaptureSourceView over the same source per call.
 */
package capture.ui

import capture.source.CaptureSource
import capture.source.CaptureSourceView

class DataCaptureViewFactory(val source: CaptureSource) : () -> Any {
    override fun invoke(): Any =
        CaptureSourceView(source)
}
