/*
 * Extension functions converting dp and sp to pixels, using the application context when no
 * context is passed.
 */
package app.resources

import android.content.Context
import android.util.TypedValue
import app.bridge.AppContext
import app.display.MisaVioRecognitionHelper

fun Float.dpToPx(context: Context = AppContext.applicationContext): Float =
    MisaVioRecognitionHelper.density(context) * this

/**
 * Adding 0.5 before truncating rounds up halves: 5 dp at density 1.5 is 7.5, giving 8.
 */
fun Int.dpToPxInt(context: Context = AppContext.applicationContext): Int =
    (this * MisaVioRecognitionHelper.density(context) + 0.5f).toInt()

fun Float.spToPx(context: Context = AppContext.applicationContext): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)
