/*
 * Defines one complete, fixed color palette as a single AppColors value for the Compose theme.
 * Every group (brand, grey, status, flight class, disabled, text, interaction, notification,
 * display, modal) is filled with literal ARGB colors. Only the two disabled overlay tints are
 * derived, through copy. The value is created when the object is first accessed and is then shared
 * by all readers.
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
 * The status group is identical in all five palettes in this package, so changing one status color
 * needs the same edit in each palette object.
 */
object ColorPaletteDefault {
    /**
     * Grey shades are passed by position, so their order must follow the GreyColors parameters.
     * Literals read as 0xAARRGGBB. For example, the modal overlay's alpha 0xA8 is 168 of 255,
     * about 66% opacity, while the disabled overlays instead copy white with alpha 0.16 and 0.24.
     */
    val palette = AppColors(
    brand = BrandColors(
        primary = Color(0xFF0171CF),
        primaryActive = Color(0xFF0171CF),
        primaryOn = Color(0xFFFFFFFF),
        secondary = Color(0xFF0B2340)
    ),
    grey = GreyColors(
        Color(0xFFF8F8F9),
        Color(0xFFF3F3F4),
        Color(0xFFE7E7EA),
        Color(0xFFD1D1D5),
        Color(0xFFA4A4AD),
        Color(0xFFA4A4AD),
        Color(0xFF72727F),
        Color(0xFF72727F)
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
        first = Color(0xFF0171CF),
        business = Color(0xFF194C76),
        premiumEconomy = Color(0xFF0C2340),
        economy = Color(0xFFCF1448)
    ),
    disabled = DisabledColors(
        primaryOn = Color(0xFFE7E7EA),
        secondaryOn = Color(0xFFD1D1D5),
        primaryOverlay = Color(0xFFFFFFFF).copy(alpha = 0.16f),
        primaryOn45 = Color(0xFFFFFFFF).copy(alpha = 0.24f)
    ),
    text = TextColors(
        primary = Color(0xFF0B2340),
        primaryOn = Color(0xFF0B2340),
        secondary = Color(0xFF72727F),
        secondaryOn = Color(0xFF72727F),
        on = Color(0xFFFFFFFF),
        on50 = Color(0xFFFFFFFF),
        onBackground = Color(0xFFFFFFFF),
        onBackground50 = Color(0xFFFFFFFF)
    ),
    interaction = InteractionColors(
        primary = Color(0xFF0171CF),
        onPrimaryPressed = Color(0xFF01569D),
        primaryOn = Color(0xFF0B2340),
        primaryOnPressed50 = Color(0xFF0B2340),
        linkOnPressedContrast = Color(0xFF72727F),
        contrast = Color(0xFF72727F),
        highlightPrimary = Color(0xFF0171CF),
        highlightPrimaryOn = Color(0xFF404F72),
        disabled = Color(0xFFFFFFFF),
        disabledOnPressed = Color(0xFFF8F8F9),
        error = Color(0xFFFFFFFF),
        errorOnPressed = Color(0xFFFFFFFF)
    ),
    notification = NotificationColors(
        greenPrimary = Color(0xFF040F72),
        greenOn = Color(0xFF05663F),
        grey = Color(0xFFFFA23A),
        greyOn = Color(0xFFB01411),
        yellow = Color(0xFFF4F8FC),
        yellowOn = Color(0xFFF5FFFB),
        notificationProactiveLightBlue = Color(0xFFFFFEDC),
        notificationProactiveLightOrange = Color(0xFFFDF5F5),
    ),
    display = DisplayColors(
        primary = Color(0xFF05663F),
        secondary = Color(0xFFB01411)
    ),
    modal = ModalColors(overlay = Color(0xA8000000))
)
}
