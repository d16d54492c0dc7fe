package appstart

import app.tracing.ColdStartLoadingProcess
import app.tracing.TraceRecorder
import javax.inject.Inject

/**
 * Ends the cold-start trace that the application starts in onCreate (kept open until stopped),
 * once the main screen is shown.
 */
class ApplicationStartTracker @Inject constructor(
    private val traceRecorder: TraceRecorder,
) {

    fun stop() {
        traceRecorder.stopTrace(ColdStartLoadingProcess)
    }
}
