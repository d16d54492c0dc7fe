package capture.ui

import com.belritra.datacapture.core.internal.sdk.common.NativeError
import com.belritra.datacapture.core.ui.DataCaptureView

/** Shows the messages of [errors], one per line, on [view] when invoked. */
class ErrorMessageDisplayer(
    val errors: ArrayList<NativeError>,
    val view: DataCaptureView
) : (DataCaptureView) -> Unit {
    /**
     * The captureView argument is ignored and the text goes to the view given at construction. An
     * empty list shows an empty string.
     */
    override fun invoke(captureView: DataCaptureView) {
        val errorLog = errors.joinToString("\n", transform = NativeErrorMessageMapper)
        view.setErrorMessage(errorLog)
    }
}
