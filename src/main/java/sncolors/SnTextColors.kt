package sncolors

import androidx.compose.ui.graphics.Color
import app.calvizo.ColorPalette

/** The colour of copyable text (a booking code, a flight number) in the sn flavor: its dark text colour. */
val ixviLiaColor: Color get() = ColorPalette.onSecondaryContainer
