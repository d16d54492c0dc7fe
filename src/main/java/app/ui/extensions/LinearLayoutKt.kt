/*
 * Inserts a Compose view into a LinearLayout at a given index, sized to wrap its content.
 */
package app.ui.extensions

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView

fun LinearLayout.addComposeView(rootView: ComposeView, position: Int) {
    addView(rootView, position, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
}
