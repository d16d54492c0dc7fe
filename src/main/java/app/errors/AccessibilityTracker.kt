/*
 * Reports the device's font scale, bold-font setting and touch-exploration state as user
 * properties each time track runs. Nothing is cached, so each call reflects the configuration at
 * that moment.
 */
package app.errors

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import app.tracking5.AccessibilityTrackable
import app.tracking5.TrackingListener
import app.tracking5.UserProperty

class AccessibilityTracker(
    private val tracker: TrackingListener,
    private val context: Context
) : AccessibilityTrackable{

    private fun trackFontWeight() {
        // Only on Android 12 (API S) and later; older devices send no bold-font property. Any
        // nonzero adjustment counts as Yes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val fontWeight = when (context.resources.configuration.fontWeightAdjustment){
                0 -> UserProperty.PrefersBoldFonts.PrefersBoldFontsNo
                else -> UserProperty.PrefersBoldFonts.PrefersBoldFontsYes
            }
            tracker.onProperty(fontWeight)
        }
    }

    private fun trackFontScale() {
        val fontScale = context.resources.configuration.fontScale
        // A scale of 1.15 reports Bigger and 0.85 reports Smaller. Only exactly 1.0 reports
        // Default.
        when {
            fontScale < 1 -> tracker.onProperty(UserProperty.FontSizeDeviation.FontSizeDeviationSmaller)
            fontScale > 1 -> tracker.onProperty(UserProperty.FontSizeDeviation.FontSizeDeviationBigger)
            else -> tracker.onProperty(UserProperty.FontSizeDeviation.FontSizeDeviationDefault)
        }
    }

    private fun trackTouchExploration() {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // If no AccessibilityManager is returned, nothing is sent. Touch exploration counts only
        // while accessibility is also enabled.
        accessibilityManager?.let {
            val touchExploration = when {
                !it.isEnabled || !it.isTouchExplorationEnabled -> UserProperty.UsesTextToSpeech.UsesTextToSpeechNo
                else -> UserProperty.UsesTextToSpeech.UsesTextToSpeechYes
            }
            tracker.onProperty(touchExploration)
        }
    }

    override fun track(){
        trackFontScale()
        trackFontWeight()
        trackTouchExploration()
    }

}
