/*
 * Supplies another complete AppColors palette built from literal 0xAARRGGBB colors, with the same
 * group layout as the other palette objects in this package. Every entry except the modal overlay
 * is fully opaque, so disabled states use solid greys rather than translucent tints. The instance
 * is created once, on first access of the object.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme2.AppColors
import app.theme2.BrandColors
import app.theme2.DisabledColors
import app.theme2.DisplayColors
import app.theme2.FlightClassColors
import app.theme2.GreyColors
import app.theme2.InteractionColors
import app.theme2.ModalColors
import app.theme2.NotificationColors
import app.theme2.StatusColors
import app.theme2.TextColors

/**
 * Its status group matches the other four palettes value for value. Status color changes must be
 * repeated in each palette object to keep them aligned.
 */
object ColorPaletteQuinary {
    /**
     * The modal overlay 0xB31A1A1A has alpha 0xB3, which is 179 of 255, about 70%, over base
     * 0x1A1A1A rather than 0x000000. Grey shades are positional: the two equal 0xFFE8E8E8 entries
     * in second and third place still fill separate GreyColors slots, and reordering would shift
     * every later shade.
     */
    val palette = AppColors(
    brand = BrandColors(
        primary = Color(0xFFE5002B),
        primaryActive = Color(0xFF051446),
        primaryOn = Color(0xFFFFFFFF),
        secondary = Color(0xFF000000)
    ),
    grey = GreyColors(
        Color(0xFFF8F8F8),
        Color(0xFFE8E8E8),
        Color(0xFFE8E8E8),
        Color(0xFFC5C5C5),
        Color(0xFFBABABA),
        Color(0xFFAFAFAF),
        Color(0xFF757575),
        Color(0xFF1A1A1A)
    ),
    status = StatusColors(
        dark = Color(0xFF05164D),
        primary = Color(0xFF506C82),
        primaryOn = Color(0xFF757575),
        lightest = Color(0xFFE9E9E9),
        secondaryDark = Color(0xFF8F7231),
        secondary = Color(0xFFB09C6F),
        accent = Color(0xFF191919),
        accentDark = Color(0xFF686868)
    ),
    flightClass = FlightClassColors(
        first = Color(0xFF408236),
        business = Color(0xFF72306E),
        premiumEconomy = Color(0xFF264F87),
        economy = Color(0xFFCC241C)
    ),
    disabled = DisabledColors(
        primaryOn = Color(0xFFF8F8F8),
        secondaryOn = Color(0xFFBABABA),
        primaryOverlay = Color(0xFFC5C5C5),
        primaryOn45 = Color(0xFF757575)
    ),
    text = TextColors(
        primary = Color(0xFF1A1A1A),
        primaryOn = Color(0xFF1A1A1A),
        secondary = Color(0xFF1A1A1A),
        secondaryOn = Color(0xFF757575),
        on = Color(0xFFFFFFFF),
        on50 = Color(0xFFFFFFFF),
        onBackground = Color(0xFFFFFFFF),
        onBackground50 = Color(0xFFFFFFFF)
    ),
    interaction = InteractionColors(
        primary = Color(0xFFE5002B),
        onPrimaryPressed = Color(0xFFAC0020),
        primaryOn = Color(0xFF0A1F62),
        primaryOnPressed50 = Color(0xFF051446),
        linkOnPressedContrast = Color(0xFFE5002B),
        contrast = Color(0xFFAC0020),
        highlightPrimary = Color(0xFF0A1F62),
        highlightPrimaryOn = Color(0xFF1A1A1A),
        disabled = Color(0xFFE8E8E8),
        disabledOnPressed = Color(0xFFFFFFFF),
        error = Color(0xFFFFFFFF),
        errorOnPressed = Color(0xFFFFFFFF)
    ),
    notification = NotificationColors(
        greenPrimary = Color(0xFF757575),
        greenOn = Color(0xFF3B813F),
        grey = Color(0xFFF27500),
        greyOn = Color(0xFFAC0020),
        yellow = Color(0xFFF3F3F3),
        yellowOn = Color(0xFFF5FAF5),
        notificationProactiveLightBlue = Color(0xFFFFF9F2),
        notificationProactiveLightOrange = Color(0xFFFCF7F8),
    ),
    display = DisplayColors(
        primary = Color(0xFF3B813F),
        secondary = Color(0xFFAC0020)
    ),
    modal = ModalColors(overlay = Color(0xB31A1A1A))
)
}
