package app.ui.textview

import android.widget.TextView
import app.ui.extensions.setVisibleOrGone

/** Shows the text view while it has text, else takes it out of the layout. */
fun TextView.setVisibleOrGone() = setVisibleOrGone(!text.isNullOrEmpty())
