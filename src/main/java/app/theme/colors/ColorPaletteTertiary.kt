/*
 * Provides another full AppColors palette with the same group layout, built from literal
 * 0xAARRGGBB colors. Only the two disabled overlays and the modal overlay are translucent; every
 * other entry is fully opaque. The object builds the palette on first access, and all readers
 * share it.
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
 * The status group is the same in all five palettes, so status colors cannot differ per palette
 * without editing each object.
 */
object ColorPaletteTertiary {
    /**
     * Alpha examples: both disabled overlays use 0x4D, which is 77 of 255, about 30%. The modal
     * overlay 0x99 is 153, or 60%, over base 0x101010, the same value as text primary and brand
     * secondary. The grey list is positional: its fifth to seventh entries repeat 0xFF333333 but
     * remain separate GreyColors slots.
     */
    val palette = AppColors(
    brand = BrandColors(
        primary = Color(0xFFCC0000),
        primaryActive = Color(0xFF6F6660),
        primaryOn = Color(0xFFFFFFFF),
        secondary = Color(0xFF101010)
    ),
    grey = GreyColors(
        Color(0xFFF2F2F2),
        Color(0xFFCCCCCC),
        Color(0xFF929292),
        Color(0xFF666666),
        Color(0xFF333333),
        Color(0xFF333333),
        Color(0xFF333333),
        Color(0xFF101010)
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
        first = Color(0xFF677861),
        business = Color(0xFF206850),
        premiumEconomy = Color(0xFF224358),
        economy = Color(0xFF9C4043)
    ),
    disabled = DisabledColors(
        primaryOn = Color(0xFFF2F2F2),
        secondaryOn = Color(0xFFCCCCCC),
        primaryOverlay = Color(0x4DF2F2F2),
        primaryOn45 = Color(0x4DCCCCCC)
    ),
    text = TextColors(
        primary = Color(0xFF101010),
        primaryOn = Color(0xFF101010),
        secondary = Color(0xFF333333),
        secondaryOn = Color(0xFF666666),
        on = Color(0xFFFFFFFF),
        on50 = Color(0xFFFFFFFF),
        onBackground = Color(0xFFFFFFFF),
        onBackground50 = Color(0xFFFFFFFF)
    ),
    interaction = InteractionColors(
        primary = Color(0xFFCC0000),
        onPrimaryPressed = Color(0xFF900000),
        primaryOn = Color(0xFF6F6660),
        primaryOnPressed50 = Color(0xFF554E49),
        linkOnPressedContrast = Color(0xFFCC0000),
        contrast = Color(0xFF900000),
        highlightPrimary = Color(0xFFCC0000),
        highlightPrimaryOn = Color(0xFF929292),
        disabled = Color(0xFFF2F2F2),
        disabledOnPressed = Color(0xFFFFFFFF),
        error = Color(0xFFFFFFFF),
        errorOnPressed = Color(0xFFFFFFFF)
    ),
    notification = NotificationColors(
        greenPrimary = Color(0xFF2C6187),
        greenOn = Color(0xFF4A8200),
        grey = Color(0xFF101010),
        greyOn = Color(0xFFAB3B35),
        yellow = Color(0xFFC6D8E7),
        yellowOn = Color(0xFFD6DBBA),
        notificationProactiveLightBlue = Color(0xFFFEEEA4),
        notificationProactiveLightOrange = Color(0xFFF8DED6),
    ),
    display = DisplayColors(
        primary = Color(0xFF4A8200),
        secondary = Color(0xFFAB3B35)
    ),
    modal = ModalColors(overlay = Color(0x99101010))
)
}
