package app.display

import android.content.Context

/**
 * Display metrics of the device.
 */
object MisaVioRecognitionHelper {
    /** Pixels per dp of the device's screen. */
    fun density(context: Context): Float = context.resources.displayMetrics.density
}
