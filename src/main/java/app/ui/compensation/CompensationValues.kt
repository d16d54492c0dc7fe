/*
 * Maps the compensated flag to the colours and integer ids that the Compensated banner, card,
 * footer, layout and title classes hand to their base themes. Each function is a stateless two-way
 * choice on the flag, so they can be called in any order.
 */
package app.ui.compensation

import androidx.compose.ui.graphics.Color
import lhtheme.LhColors
import app.calvizo.ColorPalette
import app.resource.DrawableIds
import designsystem.theme.errorContainer
import designsystem.theme.inverseOnSurface
import designsystem.theme.inverseSurface
import designsystem.theme.error
import ui.theme.ThemeColors

internal object CompensationValues {
    fun backgroundColor(compensated: Boolean): Color =
        if (compensated) LhColors.primary else LhColors.surface

    /**
     * Returns a drawable id rather than a colour: successIcon when compensated, infoIcon
     * otherwise.
     */
    fun iconRes(compensated: Boolean): Int =
        if (compensated) DrawableIds.successIcon else DrawableIds.infoIcon

    fun textColor(compensated: Boolean): Color =
        if (compensated) LhColors.secondary else LhColors.outline

    /**
     * Same pair as backgroundColor, so a compensated card border matches a compensated banner
     * background.
     */
    fun borderColor(compensated: Boolean): Color =
        if (compensated) LhColors.primary else LhColors.surface

    fun strokeWidth(compensated: Boolean): Int =
        if (compensated) DrawableIds.successIcon else DrawableIds.infoIcon

    fun tintColor(compensated: Boolean): Color =
        if (compensated) ThemeColors.onErrorContainer else ThemeColors.onSurface

    fun cornerRadius(compensated: Boolean): Int =
        if (compensated) DrawableIds.successIcon else DrawableIds.infoIcon

    /**
     * Together with highlightColor, this gives the layout the same background and icon colours as
     * the "os" notification's SUCCESS variant (true) or INFO variant (false).
     */
    fun shadowColor(compensated: Boolean): Color =
        if (compensated) {
            inverseOnSurface
        } else {
            errorContainer
        }

    fun highlightColor(compensated: Boolean): Color =
        if (compensated) {
            inverseSurface
        } else {
            error
        }

    fun weight(compensated: Boolean): Int = if (compensated) DrawableIds.successIcon else DrawableIds.infoIcon

    fun hoverColor(compensated: Boolean): Color =
        if (compensated) {
            inverseSurface
        } else {
            error
        }

    fun pressedColor(compensated: Boolean): Color =
        if (compensated) ColorPalette.tertiaryFixed else ColorPalette.errorTone

    /**
     * Same pair as overlayColor, so the footer's icon colour and message text colour are equal for
     * either flag value.
     */
    fun disabledColor(compensated: Boolean): Color =
        if (compensated) ColorPalette.primaryFixedDim else ColorPalette.backgroundAlt

    fun badgeCount(compensated: Boolean): Int = if (compensated) DrawableIds.successIcon else DrawableIds.infoIcon

    fun overlayColor(compensated: Boolean): Color =
        if (compensated) {
            ColorPalette.primaryFixedDim
        } else {
            ColorPalette.backgroundAlt
        }
}
