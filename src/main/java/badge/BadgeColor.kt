package badge

import androidx.compose.ui.graphics.Color
import app.theme.colors.ColorPaletteSecondary

/**
 * The background colour of a membership tier's card, from the status block the palettes share (the
 * tier colours of the badges: frequent traveller, senator and HON as BadgeV2's MAM variants).
 */
enum class BadgeColor {
    MEMBER,
    FREQUENT_TRAVELLER,
    SENATOR,
    HON,
    UNKNOWN;

    fun color(): Color {
        val status = ColorPaletteSecondary.palette.status
        return when (this) {
            MEMBER -> status.dark
            FREQUENT_TRAVELLER -> status.primaryOn
            SENATOR -> status.secondaryDark
            HON -> status.accent
            UNKNOWN -> status.primary
        }
    }
}
