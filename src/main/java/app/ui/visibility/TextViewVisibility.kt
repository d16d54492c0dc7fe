package app.ui.visibility

import android.view.View
import android.widget.TextView

/** Takes an empty text view out of the layout; one with text is shown. */
fun TextView.setHiddenOrInvisible() {
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
