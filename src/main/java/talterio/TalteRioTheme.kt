/*
 * Holds, for each of five app flavors, the text styles and colours of a TalteRio screen and
 * returns the one for the current flavor. These cover the background, an empty-offers message, a
 * terms-and-conditions link, a headline and a footnote. Each nested object passes all nine values
 * by name to the private constructor; there are no defaults, so every flavor must set each field.
 * The first five values come from per-flavor theme objects. Headline and footnote use the same
 * typography and palette pairing each flavor has in TalteRioOriginPickerTheme. Callers read
 * TalteRioTheme.value inside a composable.
 */
package talterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.calvizo.ColorPalette
import app.calvizo.SemanticColors
import app.calvizo.TextStyles
import designsystem.AppTheme
import app.theme.colors.ColorPaletteDefault
import app.theme.colors.ColorPaletteQuaternary
import app.theme.colors.ColorPaletteQuinary
import app.theme.colors.ColorPaletteSecondary
import app.theme.colors.ColorPaletteTertiary
import app.typography2.DefaultTypography
import app.typography2.PrimaryTypography
import app.typography2.QuaternaryTypography
import app.typography2.SecondaryTypography
import app.typography2.TertiaryTypography
import aztheme.AzColors
import aztheme.AzTypography
import lhtheme.DarkTypography
import lhtheme.LhColors
import ui.theme.AppTypography
import ui.theme.ThemeColors
import designsystem.theme.bodySmall
import designsystem.theme.inversePrimary
import designsystem.theme.labelMedium
import designsystem.theme.onSecondary
import designsystem.theme.onSurface
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * The class is open but its constructor is private, so only the objects nested here can extend it.
 * Adding a flavor means adding a nested object and a matching branch in the companion getter.
 */
internal open class TalteRioTheme private constructor(
    val backgroundColor: Color,
    val noOffersTextStyle: TextStyle,
    val noOffersTextColor: Color,
    val termsAndConditionsLinkColor: Color,
    val termsAndConditionsLinkTextStyle: TextStyle,
    val headlineTextStyle: TextStyle,
    val headlineTextColor: Color,
    val footNoteTextStyle: TextStyle,
    val footNoteTextColor: Color,
) {

    /**
     * Named arguments make the order safe to rearrange, but each of the nine must still be
     * supplied. Lh takes its first five values from LhColors and DarkTypography.
     */
    object LhTalteRioTheme : TalteRioTheme(
        backgroundColor = LhColors.background,
        noOffersTextStyle = DarkTypography.labelMedium,
        noOffersTextColor = LhColors.onBackground,
        termsAndConditionsLinkColor = LhColors.secondary,
        termsAndConditionsLinkTextStyle = DarkTypography.bodySmall,
        headlineTextStyle = PrimaryTypography.theme.bold.label.large,
        headlineTextColor = ColorPaletteSecondary.palette.text.primary,
        footNoteTextStyle = PrimaryTypography.theme.regular.caption.small,
        footNoteTextColor = ColorPaletteSecondary.palette.text.secondary,
    ) {
        /**
         * Type-based equality plus a fixed hashCode keep each singleton equal only to itself and
         * its hash stable across reads.
         */
        override fun equals(other: Any?): Boolean {
            return other is LhTalteRioTheme
        }
        override fun toString(): String {
            return "LhTalteRioTheme"
        }
        override fun hashCode(): Int {
            return 1978732322
        }
    }

    /**
     * Lx reads its first five values from ThemeColors and AppTypography, taking headlineLarge2 as
     * the link text style where Lh and Az take bodySmall.
     */
    object LxTalteRioTheme : TalteRioTheme(
        backgroundColor = ThemeColors.background,
        noOffersTextStyle = AppTypography.labelMedium,
        noOffersTextColor = ThemeColors.onBackground,
        termsAndConditionsLinkColor = ThemeColors.secondary,
        termsAndConditionsLinkTextStyle = AppTypography.headlineLarge2,
        headlineTextStyle = SecondaryTypography.theme.bold.label.large,
        headlineTextColor = ColorPaletteTertiary.palette.text.primary,
        footNoteTextStyle = SecondaryTypography.theme.regular.caption.small,
        footNoteTextColor = ColorPaletteTertiary.palette.text.secondary,
    ) {
        override fun equals(other: Any?): Boolean {
            return other is LxTalteRioTheme
        }
        override fun toString(): String {
            return "LxTalteRioTheme"
        }
        override fun hashCode(): Int {
            return -2097052398
        }
    }

    /**
     * Az takes its first five values from AzColors and AzTypography.
     */
    object AzTalteRioTheme : TalteRioTheme(
        backgroundColor = AzColors.background,
        noOffersTextStyle = AzTypography.labelMedium,
        noOffersTextColor = AzColors.onBackground,
        termsAndConditionsLinkColor = AzColors.secondary,
        termsAndConditionsLinkTextStyle = AzTypography.bodySmall,
        headlineTextStyle = DefaultTypography.theme.bold.label.large,
        headlineTextColor = ColorPaletteDefault.palette.text.primary,
        footNoteTextStyle = DefaultTypography.theme.regular.caption.small,
        footNoteTextColor = ColorPaletteDefault.palette.text.secondary,
    ) {
        override fun equals(other: Any?): Boolean {
            return other is AzTalteRioTheme
        }
        override fun toString(): String {
            return "AzTalteRioTheme"
        }
        override fun hashCode(): Int {
            return -1640709563
        }
    }

    /**
     * Os takes its first five values from top-level properties imported from designsystem.theme
     * rather than from a flavor object, for example onSurface as its background colour.
     */
    object OsTalteRioTheme : TalteRioTheme(
        backgroundColor = onSurface,
        noOffersTextStyle = labelMedium,
        noOffersTextColor = onSecondary,
        termsAndConditionsLinkColor = inversePrimary,
        termsAndConditionsLinkTextStyle = bodySmall,
        headlineTextStyle = TertiaryTypography.theme.bold.label.large,
        headlineTextColor = ColorPaletteQuaternary.palette.text.primary,
        footNoteTextStyle = TertiaryTypography.theme.regular.caption.small,
        footNoteTextColor = ColorPaletteQuaternary.palette.text.secondary,
    ) {
        override fun equals(other: Any?): Boolean {
            return other is OsTalteRioTheme
        }
        override fun toString(): String {
            return "OsTalteRioTheme"
        }
        override fun hashCode(): Int {
            return 1255935418
        }
    }

    /**
     * Sn draws its first five values from the calvizo ColorPalette, SemanticColors and TextStyles,
     * with ColorPalette.white as background.
     */
    object SnTalteRioTheme : TalteRioTheme(
        backgroundColor = ColorPalette.white,
        noOffersTextStyle = TextStyles.headlineSmall,
        noOffersTextColor = SemanticColors.brandSlate,
        termsAndConditionsLinkColor = ColorPalette.onSecondaryContainer,
        termsAndConditionsLinkTextStyle = TextStyles.displayMediumEmphasis,
        headlineTextStyle = QuaternaryTypography.theme.bold.label.large,
        headlineTextColor = ColorPaletteQuinary.palette.text.primary,
        footNoteTextStyle = QuaternaryTypography.theme.regular.caption.small,
        footNoteTextColor = ColorPaletteQuinary.palette.text.secondary,
    ) {
        override fun equals(other: Any?): Boolean {
            return other is SnTalteRioTheme
        }
        override fun toString(): String {
            return "SnTalteRioTheme"
        }
        override fun hashCode(): Int {
            return 1007057635
        }
    }

    companion object {
        // Theme for the current app flavor; unknown flavors are rejected.
        val value: TalteRioTheme
            /**
             * The flavor is looked up on every read with no cache. Each of the five known keys
             * maps to its singleton, so repeated reads for one flavor yield the same instance.
             */
            @Composable
            get() = when (AppTheme.flavor) {
                "lh" -> LhTalteRioTheme
                "lx" -> LxTalteRioTheme
                "az" -> AzTalteRioTheme
                "os" -> OsTalteRioTheme
                "sn" -> SnTalteRioTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }
}
