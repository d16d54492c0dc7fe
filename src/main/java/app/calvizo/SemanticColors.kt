package app.calvizo

import androidx.compose.ui.graphics.Color

/**
 * Additional brand colors that are not part of the color scheme.
 */
object SemanticColors {
    val brandSlate = Color(4285887861L)
    /**
     * Same value as ColorPalette.green; brandDark likewise repeats darkGrey.
     */
    val brandGreen = Color(4283212878L)
    val brandGold = Color(4293031168L)
    val brandAmber = Color(4289462304L)
    val brandDark = Color(4282071867L)
    val brandIndigo = Color(0xFF05164D)
    val brandBlue = Color(0xFF0171CF)
}
