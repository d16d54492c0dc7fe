/*
 * Builds airline-specific color styles for the FR24 flight panel by converting Compose theme
 * colors into ARGB ints. Each per-airline builder picks four colors and passes them to one shared
 * factory, which fills the text, background, progress and icon slots. The builder then overrides a
 * few slots for that airline. The public selector reads the configured airline code on each call
 * and returns a newly built style. Codes it does not recognize get the library's default style.
 */
package app.cysatix

import androidx.compose.ui.graphics.toArgb
import app.booking.AppConfig
import app.calvizo.ColorPalette
import app.theme3.AppColors
import com.dalrevio.sdk.entity.FR24FlightPanelStyle
import designsystem.theme.onSecondary
import designsystem.theme.onSurface
import designsystem.theme.onSurfaceVariant
import designsystem.theme.outlineVariant
import designsystem.theme.surface
import lhtheme.LhColors
import ui.theme.ThemeColors

/**
 * Holds no state, so every call to the selector rebuilds the style from the theme objects.
 */
class FlightPanelStyles {
    companion object {
        /**
         * Maps four roles onto the panel. Text slots take textPrimary, backgrounds take
         * background, and info text takes secondaryColor. The progress bar and status icon both
         * take iconAndProgress. The status icon background is not set here, so it keeps the
         * library default unless a builder sets it.
         */
        private fun createStyle(
            textPrimary: Int,
            background: Int,
            secondaryColor: Int,
            iconAndProgress: Int,
        ): FR24FlightPanelStyle {
            return FR24FlightPanelStyle().apply {
                headerBackgroundColor = background
                timeTextColor = textPrimary
                divertedTextColor = textPrimary
                flightNumberTextColor = textPrimary
                infoTextColor = secondaryColor
                infoTitleTextColor = textPrimary
                aircraftTypeTextColor = textPrimary
                aircraftTypeBackgroundColor = background
                callSignTextColor = textPrimary
                callSignBackgroundColor = background
                cityTextColor = textPrimary
                divertedBackgroundColor = background
                mainBackgroundColor = background
                sectionBackgroundColor = background
                airlineOperatedByTextColor = textPrimary
                airlineTextColor = textPrimary
                iataCodeTextColor = textPrimary

                // This later assignment wins, so time text ends up in secondaryColor rather than
                // textPrimary.
                timeTextColor = secondaryColor
                progressBarForegroundColor = iconAndProgress
                statusIconForegroundColor = iconAndProgress
            }
        }

        private fun buildAzStyle(): FR24FlightPanelStyle {
            val colorSecondary = AppColors.secondary.toArgb()
            val textPrimary = AppColors.white.toArgb()
            val iconAndProgress = AppColors.primary.toArgb()
            // The outline color becomes the main background, with white primary text on it.
            val mainBackground = AppColors.outline.toArgb()
            return createStyle(textPrimary, mainBackground, colorSecondary, iconAndProgress)
        }

        private fun buildLhStyle(): FR24FlightPanelStyle {
            val textPrimary = LhColors.textPrimary.toArgb()
            val secondaryColor = LhColors.secondaryText.toArgb()
            val background = LhColors.background.toArgb()
            return createStyle(
                textPrimary = textPrimary,
                background = background,
                secondaryColor = secondaryColor,
                iconAndProgress = LhColors.iconAndProgress.toArgb(),
            ).apply {
                // Inverts the scheme for the header only. The header is filled with the primary
                // text color, and the flight number and airline name are drawn in the background
                // color.
                headerBackgroundColor = textPrimary
                flightNumberTextColor = background
                airlineTextColor = background
            }
        }

        private fun buildLxStyle(): FR24FlightPanelStyle {
            val textPrimary = ThemeColors.onBackground.toArgb()
            val secondaryColor = ThemeColors.secondary.toArgb()
            return createStyle(
                textPrimary, ThemeColors.onPrimary.toArgb(),
                secondaryColor,
                ThemeColors.primary.toArgb(),
            ).apply {
                // Sets the header to onPrimary, the same value createStyle already gave it as the
                // background.
                headerBackgroundColor = ThemeColors.onPrimary.toArgb()
            }
        }

        private fun buildOsStyle(): FR24FlightPanelStyle {
            val textPrimary = onSecondary.toArgb()
            val secondaryColor = outlineVariant.toArgb()
            return createStyle(
                textPrimary,
                onSurface.toArgb(),
                secondaryColor,
                onSurfaceVariant.toArgb()
            ).apply {
                // Sections and the status icon sit on surface, while the main background is
                // onSurface.
                sectionBackgroundColor = surface.toArgb()
                statusIconBackgroundColor = surface.toArgb()
            }
        }

        private fun buildSnStyle(): FR24FlightPanelStyle {
            val textPrimary = ColorPalette.onSecondaryContainer.toArgb()
            val secondaryColor = ColorPalette.onTertiary.toArgb()
            return createStyle(
                textPrimary, ColorPalette.white.toArgb(), secondaryColor, ColorPalette.tertiaryContainerTone.toArgb()
            ).apply {
                // Follows the same pattern as the OS style: sections and the status icon use
                // inverseSurface against a white main background.
                sectionBackgroundColor = ColorPalette.inverseSurface.toArgb()
                statusIconBackgroundColor = ColorPalette.inverseSurface.toArgb()
            }
        }

        /**
         * Matching is exact and case-sensitive. For example, "LH" or any unlisted code falls
         * through to a plain FR24FlightPanelStyle() with the library's own defaults.
         */
        fun styleForAirline(): FR24FlightPanelStyle = when (AppConfig.airline) {
            "az" -> buildAzStyle()
            "lh" -> buildLhStyle()
            "lx" -> buildLxStyle()
            "os" -> buildOsStyle()
            "sn" -> buildSnStyle()
            else -> FR24FlightPanelStyle()
        }
    }
}
