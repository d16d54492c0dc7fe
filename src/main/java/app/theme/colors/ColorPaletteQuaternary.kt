/*
 * Holds another palette with the same AppColors shape as the default one, filled entirely with
 * literal 0xAARRGGBB colors. Translucent entries encode their alpha in the top byte instead of
 * calling copy, so each value is a plain constant. The object builds the palette on first access,
 * and every reader shares that single instance.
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
 * Apart from the status group, which matches every palette here, the groups are set per palette
 * object. Editing a value in this object does not affect the others.
 */
object ColorPaletteQuaternary {
    /**
     * Alpha examples: disabledOnPressed 0xBF is 191 of 255, about 75%, the same opacity Secondary
     * reaches with copy(alpha = 0.75f). primaryOverlay 0x33 is 51, about 20%. primaryOn45 0x4D is
     * 77, about 30%. The modal overlay 0xB3 is 179, about 70%. The eight grey shades are
     * positional and must follow the GreyColors parameter order.
     */
    val palette = AppColors(
    brand = BrandColors(
        primary = Color(0xFFD81E05),
        primaryActive = Color(0xFF000000),
        primaryOn = Color(0xFFFFFFFF),
        secondary = Color(0xFF000000)
    ),
    grey = GreyColors(
        Color(0xFFF6F6F6),
        Color(0xFFE7E7E7),
        Color(0xFFD1D1D1),
        Color(0xFFB0B0B0),
        Color(0xFF888888),
        Color(0xFF5D5D5D),
        Color(0xFF4D4D4D),
        Color(0xFF262626)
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
        business = Color(0xFF014F30),
        premiumEconomy = Color(0xFF264F87),
        economy = Color(0xFFAC1804)
    ),
    disabled = DisabledColors(
        primaryOn = Color(0xFFF6F6F6),
        secondaryOn = Color(0xFFB0B0B0),
        primaryOverlay = Color(0x33FFFFFF),
        primaryOn45 = Color(0x4DFFFFFF)
    ),
    text = TextColors(
        primary = Color(0xFF1A1A1A),
        primaryOn = Color(0xFF1A1A1A),
        secondary = Color(0xFF1A1A1A),
        secondaryOn = Color(0xFF1A1A1A),
        on = Color(0xFFFFFFFF),
        on50 = Color(0xFFFFFFFF),
        onBackground = Color(0xFFFFFFFF),
        onBackground50 = Color(0xFFFFFFFF)
    ),
    interaction = InteractionColors(
        primary = Color(0xFFD81E05),
        onPrimaryPressed = Color(0xFFAC1804),
        primaryOn = Color(0xFFD81E05),
        primaryOnPressed50 = Color(0xFFAC1804),
        linkOnPressedContrast = Color(0xFF4D4D4D),
        contrast = Color(0xFFAC1804),
        highlightPrimary = Color(0xFFD81E05),
        highlightPrimaryOn = Color(0xFF1A1A1A),
        disabled = Color(0xFFFFFFFF),
        disabledOnPressed = Color(0xBFFFFFFF),
        error = Color(0xFFFFFFFF),
        errorOnPressed = Color(0xFFFFFFFF)
    ),
    notification = NotificationColors(
        greenPrimary = Color(0xFF333333),
        greenOn = Color(0xFF007D35),
        grey = Color(0xFF826C1C),
        greyOn = Color(0xFFAD1804),
        yellow = Color(0xFFE5E5E5),
        yellowOn = Color(0xFFE5F2EB),
        notificationProactiveLightBlue = Color(0xFFFFF6C6),
        notificationProactiveLightOrange = Color(0xFFFBE8E6),
    ),
    display = DisplayColors(
        primary = Color(0xFF007D35),
        secondary = Color(0xFF8C1E33)
    ),
    modal = ModalColors(overlay = Color(0xB3000000))
)
}
