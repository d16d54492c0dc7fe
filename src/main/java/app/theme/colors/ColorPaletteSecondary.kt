/*
 * Defines a further AppColors palette in the same layout as the others, mostly from literal
 * 0xAARRGGBB values. Several notification and overlay colors are translucent, so what shows
 * depends on what is drawn beneath them. The object creates the palette on first access and shares
 * that one instance.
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
 * As in every palette here, the status group carries the same eight values, so a status change has
 * to be applied to all five objects.
 */
object ColorPaletteSecondary {
    /**
     * Alpha examples: the modal overlay 0x80 is 128 of 255, about 50%. The disabled overlays 0x4D
     * are 77, about 30%. Notification yellow 0x0A is 10, about 4%. yellowOn and
     * notificationProactiveLightOrange 0x1A are 26, about 10%. disabledOnPressed uses copy(alpha =
     * 0.75f) on white instead of a literal. Grey shades follow the GreyColors parameter order.
     */
    val palette = AppColors(
    brand = BrandColors(
        primary = Color(0xFF05164D),
        primaryActive = Color(0xFFFFAD00),
        primaryOn = Color(0xFFFFFFFF),
        secondary = Color(0xFF031029)
    ),
    grey = GreyColors(
        Color(0xFFF5F5F5),
        Color(0xFFEBEBEB),
        Color(0xFFDCDCDC),
        Color(0xFFCCCCCC),
        Color(0xFFB4B4B4),
        Color(0xFF999999),
        Color(0xFF666666),
        Color(0xFF333333)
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
        first = Color(0xFF4C6E48),
        business = Color(0xFF2C5744),
        premiumEconomy = Color(0xFF47616C),
        economy = Color(0xFFA54A4A)
    ),
    disabled = DisabledColors(
        primaryOn = Color(0xFFEBEBEB),
        secondaryOn = Color(0xFFCCCCCC),
        primaryOverlay = Color(0x4DCCCCCC),
        primaryOn45 = Color(0x4DDCDCDC)
    ),
    text = TextColors(
        primary = Color(0xFF05164D),
        primaryOn = Color(0xFF05164D),
        secondary = Color(0xFF666666),
        secondaryOn = Color(0xFF666666),
        on = Color(0xFFFFFFFF),
        on50 = Color(0xFFFFFFFF),
        onBackground = Color(0xFFFFFFFF),
        onBackground50 = Color(0xFFFFFFFF)
    ),
    interaction = InteractionColors(
        primary = Color(0xFFFFAD00),
        onPrimaryPressed = Color(0xFFFFB032),
        primaryOn = Color(0xFF05164D),
        primaryOnPressed50 = Color(0xFF414E63),
        linkOnPressedContrast = Color(0xFF52627C),
        contrast = Color(0xFF414E63),
        highlightPrimary = Color(0xFF05164D),
        highlightPrimaryOn = Color(0xFF62627E),
        disabled = Color(0xFFEBEBEB),
        disabledOnPressed = Color(0xFFFFFFFF).copy(alpha = 0.75f),
        error = Color(0xFFFFFFFF),
        errorOnPressed = Color(0xFFFFFFFF)
    ),
    notification = NotificationColors(
        greenPrimary = Color(0xFF05164D),
        greenOn = Color(0xFF447505),
        grey = Color(0xFF05164D),
        greyOn = Color(0xFFCC0000),
        yellow = Color(0x0A000000),
        yellowOn = Color(0x1A417505),
        notificationProactiveLightBlue = Color(0xFFFFFEDC),
        notificationProactiveLightOrange = Color(0x1ACC0000),
    ),
    display = DisplayColors(
        primary = Color(0xFF417505),
        secondary = Color(0xFFCC0000)
    ),
    modal = ModalColors(overlay = Color(0x80666666))
)
}
