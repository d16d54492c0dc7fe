/*
 * Defines, for each of five app flavors, a fixed set of text styles and colours for an origin
 * picker and its bottom sheets, and picks one at composition time. The sealed base class only
 * holds the values. Each nested object fills them positionally from one typography set, one colour
 * palette and that flavor's light-theme background. The companion getter reads AppTheme.flavor and
 * returns the matching singleton, so callers read fields from TalteRioOriginPickerTheme.value
 * inside a composable rather than naming a flavor object.
 */
package talterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.designsystem.AzThemeDefaults
import app.designsystem.LhThemeDefaults
import app.designsystem.LxThemeDefaults
import app.designsystem.OsThemeDefaults
import app.designsystem.SnThemeDefaults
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
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Fields are filled positionally, so the argument order in every subclass must follow this
 * parameter order. Most neighbouring parameters share the type TextStyle or Color, so a swap still
 * compiles and only shows up as wrong styling. skeletonLoadingColor is the only parameter with a
 * default, and no object passes a thirteenth argument, so every flavor gets that colour copied at
 * 0.4 alpha.
 */
internal sealed class TalteRioOriginPickerTheme(
    val textStyle: TextStyle,
    val selectedOriginTextStyle: TextStyle,
    val selectedOriginTextColor: Color,
    val selectedOriginDividerColor: Color,
    val selectedOriginArrowColor: Color,
    val textColor: Color,
    val backgroundColor: Color,
    val bottomSheetHeaderTextStyle: TextStyle,
    val bottomSheetItemTextStyle: TextStyle,
    val bottomSheetTextColor: Color,
    val generalConditionBottomSheetHeader: TextStyle,
    val generalConditionBottomSheetContent: TextStyle,
    val skeletonLoadingColor: Color = Color.a.c().copy(alpha = 0.4f),
) {

    /**
     * Lh is the only flavor whose divider colour comes from outline.strong rather than
     * outline.subtle. Its plain text colour, like Lx's, is text.primary, while Az, Os and Sn use
     * text.secondary.
     */
    object LhOriginPickerTheme : TalteRioOriginPickerTheme(
        PrimaryTypography.theme.regular.body.small,
        PrimaryTypography.theme.bold.body.large,
        ColorPaletteSecondary.palette.text.primary,
        ColorPaletteSecondary.palette.outline.strong,
        ColorPaletteSecondary.palette.outline.subtle,
        ColorPaletteSecondary.palette.text.primary,
        LhThemeDefaults.backgroundColorFor(isDarkTheme = false),
        PrimaryTypography.theme.bold.body.large,
        PrimaryTypography.theme.regular.label.small,
        ColorPaletteSecondary.palette.text.primary,
        PrimaryTypography.theme.bold.label.large,
        PrimaryTypography.theme.regular.body.small,
    ) {
        /**
         * Equality is by type, and since the object is a singleton it equals only itself. hashCode
         * returns a fixed constant, so equal values always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return other is LhOriginPickerTheme
        }
        override fun toString(): String {
            return "LhOriginPickerTheme"
        }
        override fun hashCode(): Int {
            return -1969011339
        }
    }

    /**
     * Lx, like every flavor here, asks for its background with isDarkTheme = false, so the picker
     * background this class supplies is the light one whatever the system setting.
     */
    object LxOriginPickerTheme : TalteRioOriginPickerTheme(
        SecondaryTypography.theme.regular.body.small,
        SecondaryTypography.theme.bold.body.large,
        ColorPaletteTertiary.palette.text.primary,
        ColorPaletteTertiary.palette.outline.subtle,
        ColorPaletteTertiary.palette.outline.subtle,
        ColorPaletteTertiary.palette.text.primary,
        LxThemeDefaults.backgroundColorFor(isDarkTheme = false),
        SecondaryTypography.theme.bold.body.large,
        SecondaryTypography.theme.regular.label.small,
        ColorPaletteTertiary.palette.text.primary,
        SecondaryTypography.theme.bold.label.large,
        SecondaryTypography.theme.regular.body.small,
    ) {
        /**
         * Same type-based equality and fixed hash as the other flavor objects, keeping each
         * singleton equal only to itself.
         */
        override fun equals(other: Any?): Boolean {
            return other is LxOriginPickerTheme
        }
        override fun toString(): String {
            return "LxOriginPickerTheme"
        }
        override fun hashCode(): Int {
            return -742299803
        }
    }

    /**
     * Az draws every text style from DefaultTypography and every colour from ColorPaletteDefault,
     * apart from the background.
     */
    object AzOriginPickerTheme : TalteRioOriginPickerTheme(
        DefaultTypography.theme.regular.body.small,
        DefaultTypography.theme.bold.body.large,
        ColorPaletteDefault.palette.text.primary,
        ColorPaletteDefault.palette.outline.subtle,
        ColorPaletteDefault.palette.outline.subtle,
        ColorPaletteDefault.palette.text.secondary,
        AzThemeDefaults.backgroundColorFor(isDarkTheme = false),
        DefaultTypography.theme.bold.body.large,
        DefaultTypography.theme.regular.label.small,
        ColorPaletteDefault.palette.text.primary,
        DefaultTypography.theme.bold.label.large,
        DefaultTypography.theme.regular.body.small,
    ) {
        override fun equals(other: Any?): Boolean {
            return other is AzOriginPickerTheme
        }
        override fun toString(): String {
            return "AzOriginPickerTheme"
        }
        override fun hashCode(): Int {
            return -2037188520
        }
    }

    /**
     * Os, like Az and Sn, uses outline.subtle for both divider and arrow and text.secondary for
     * plain text. It differs only in reading TertiaryTypography and ColorPaletteQuaternary.
     */
    object OsOriginPickerTheme : TalteRioOriginPickerTheme(
        TertiaryTypography.theme.regular.body.small,
        TertiaryTypography.theme.bold.body.large,
        ColorPaletteQuaternary.palette.text.primary,
        ColorPaletteQuaternary.palette.outline.subtle,
        ColorPaletteQuaternary.palette.outline.subtle,
        ColorPaletteQuaternary.palette.text.secondary,
        OsThemeDefaults.backgroundColorFor(isDarkTheme = false),
        TertiaryTypography.theme.bold.body.large,
        TertiaryTypography.theme.regular.label.small,
        ColorPaletteQuaternary.palette.text.primary,
        TertiaryTypography.theme.bold.label.large,
        TertiaryTypography.theme.regular.body.small,
    ) {
        override fun equals(other: Any?): Boolean {
            return other is OsOriginPickerTheme
        }
        override fun toString(): String {
            return "OsOriginPickerTheme"
        }
        override fun hashCode(): Int {
            return 1709646349
        }
    }

    /**
     * Sn pairs QuaternaryTypography with ColorPaletteQuinary, the same pairing TalteRioTheme uses
     * for its Sn headline and footnote.
     */
    object SnOriginPickerTheme : TalteRioOriginPickerTheme(
        QuaternaryTypography.theme.regular.body.small,
        QuaternaryTypography.theme.bold.body.large,
        ColorPaletteQuinary.palette.text.primary,
        ColorPaletteQuinary.palette.outline.subtle,
        ColorPaletteQuinary.palette.outline.subtle,
        ColorPaletteQuinary.palette.text.secondary,
        SnThemeDefaults.backgroundColorFor(isDarkTheme = false),
        QuaternaryTypography.theme.bold.body.large,
        QuaternaryTypography.theme.regular.label.small,
        ColorPaletteQuinary.palette.text.primary,
        QuaternaryTypography.theme.bold.label.large,
        QuaternaryTypography.theme.regular.body.small,
    ) {
        override fun equals(other: Any?): Boolean {
            return other is SnOriginPickerTheme
        }
        override fun toString(): String {
            return "SnOriginPickerTheme"
        }
        override fun hashCode(): Int {
            return -977846666
        }
    }

    companion object {
        // Theme for the current app flavor; unknown flavors are rejected.
        val value: TalteRioOriginPickerTheme
            /**
             * The getter runs the when on every read and keeps no cache. Each branch returns a
             * singleton, so reads for the same flavor give the same instance. The thrown exception
             * carries the unmatched flavor value.
             */
            @Composable
            get() = when (AppTheme.flavor) {
                "lh" -> LhOriginPickerTheme
                "lx" -> LxOriginPickerTheme
                "az" -> AzOriginPickerTheme
                "os" -> OsOriginPickerTheme
                "sn" -> SnOriginPickerTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }
}
