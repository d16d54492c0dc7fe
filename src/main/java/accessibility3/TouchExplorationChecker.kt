/*
 * Reports whether touch exploration is usable right now. It requires both accessibility and touch
 * exploration to be on, and a missing AccessibilityManager counts as inactive.
 */
package accessibility3

import android.content.Context
import android.view.accessibility.AccessibilityManager

class TouchExplorationChecker(private val context: Context) {
    fun isTouchExplorationActive(): Boolean {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityManager?.let {
            it.isEnabled && it.isTouchExplorationEnabled
        } ?: false
    }
}
