package lhcolors

import androidx.compose.ui.graphics.Color
import lhtheme.LhColors

/** The colour of copyable text (a booking code, a flight number) in the lh flavor: its text colour. */
val ixviLiaColor: Color get() = LhColors.textPrimary
