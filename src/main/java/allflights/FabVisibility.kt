/*
 * Shows or hides an extended FAB, either instantly or, when the enter animation is requested, by
 * calling show() only if the button is not visible yet. Hiding always sets GONE at once, with no
 * animation.
 */
package allflights

import android.view.View
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

internal fun ExtendedFloatingActionButton.setVisibilityAnimated(
    visible: Boolean,
    shouldUseEnterAnimation: Boolean
) {
    if (!shouldUseEnterAnimation) {
        visibility = if (visible) View.VISIBLE else View.GONE
        return
    }

    if (visible) {
        extendIfHidden(this)
    } else {
        visibility = View.GONE
    }
}

// Runs the button's animation only when it is not visible yet
internal fun extendIfHidden(floatingActionButton: ExtendedFloatingActionButton) {
    if (floatingActionButton.visibility == View.VISIBLE) return
    floatingActionButton.show()
}
