/*
 * Picks the toolbar's colors, text styles and dimensions for the running app flavor. current()
 * switches on AppTheme.flavor to one of five private builders, each mapping that flavor's own
 * design tokens onto the same ten constructor fields. Every builder starts from
 * ToolbarDimens.defaultToolbarDimens(), and only sn overrides it. backgroundColor(flavor) repeats
 * each builder's background choice as an ARGB Int and needs no composition, so when a flavor is
 * added or its background changes, both switches and the matching builder have to be updated
 * together. Any flavor string outside the five throws UnsupportedFlavorException in either switch.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import app.theme3.AppColors
import app.theme3.AppTypography
import lhtheme.LhColors as DarkColor
import lhtheme.DarkTypography
import designsystem.theme.displayLarge
import designsystem.theme.inversePrimary
import designsystem.theme.labelMedium
import designsystem.theme.onSecondary
import designsystem.theme.onSurface
import designsystem.theme.outline
import designsystem.theme.outlineVariant
import designsystem.theme.textLinkMedium
import designsystem.theme.titleMedium
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import ui.theme.ThemeColors
import ui.theme.AppTypography as ThemeTypography

/**
 * Colors, text styles and dimensions the toolbar draws with for one app flavor. Instances come
 * from current(), which selects a theme by AppTheme.flavor.
 */
open class ToolbarTheme(
    val backgroundColor: Color,
    val buttonTintColor: Color,
    val separatorColor: Color,
    val dataSyncProgressTintColor: Color,
    val dataSyncDetailTintColor: Color,
    val expandedTileTextStyle: TextStyle,
    val collapsedTileTextStyle: TextStyle,
    val dataSyncDetailTitleTextStyle: TextStyle,
    val dataSyncDetailDescTextStyle: TextStyle,
    val toolbarDimens: ToolbarDimens
) {

    companion object {

        /** Toolbar theme of the current app flavor. */
        @Composable
        fun current(): ToolbarTheme =
            when (AppTheme.flavor) {
                "az" -> azToolbarTheme()
                "lh" -> lhToolbarTheme()
                "lx" -> lxToolbarTheme()
                "os" -> osToolbarTheme()
                "sn" -> snToolbarTheme()
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }

        /** Toolbar background color of [flavor] as ARGB. */
        fun backgroundColor(flavor: String) =
            when (flavor) {
                "az" -> AppColors.primary.toArgb()
                "lh" -> DarkColor.neutral.toArgb()
                "lx" -> ThemeColors.onPrimary.toArgb()
                "os" -> onSurface.toArgb()
                "sn" -> ColorPalette.white.toArgb()
                else -> throw UnsupportedFlavorException(flavor)
            }

        /**
         * Background is AppColors.primary, the same token backgroundColor("az") converts to ARGB.
         * Buttons and sync progress share onPrimary, while the separator and sync detail tint
         * share secondary.
         */
        @Composable
        private fun azToolbarTheme() =
            ToolbarTheme(
                backgroundColor = AppColors.primary,
                buttonTintColor = AppColors.onPrimary,
                separatorColor = AppColors.secondary,
                dataSyncProgressTintColor = AppColors.onPrimary,
                dataSyncDetailTintColor = AppColors.secondary,
                expandedTileTextStyle = AppTypography.displayLarge,
                collapsedTileTextStyle = AppTypography.titleMedium,
                dataSyncDetailTitleTextStyle = AppTypography.bodyMedium,
                dataSyncDetailDescTextStyle = AppTypography.headlineSmall,
                toolbarDimens = ToolbarDimens.defaultToolbarDimens()
            )

        /**
         * The separator, the sync detail tint and the background all use DarkColor.neutral, and
         * the buttons and sync progress use accent. The text styles come from DarkTypography's
         * toolbar-specific names rather than type-scale roles.
         */
        @Composable
        private fun lhToolbarTheme() =
            ToolbarTheme(
                backgroundColor = DarkColor.neutral,
                buttonTintColor = DarkColor.accent,
                separatorColor = DarkColor.neutral,
                dataSyncProgressTintColor = DarkColor.accent,
                dataSyncDetailTintColor = DarkColor.neutral,
                expandedTileTextStyle = DarkTypography.expandedTile,
                collapsedTileTextStyle = DarkTypography.collapsedTile,
                dataSyncDetailTitleTextStyle = DarkTypography.detailTitle,
                dataSyncDetailDescTextStyle = DarkTypography.detailDesc,
                toolbarDimens = ToolbarDimens.defaultToolbarDimens()
            )

        /**
         * ThemeTypography is the alias for ui.theme.AppTypography, a different object from the
         * app.theme3.AppTypography used by az, even though the style names match. Background is
         * ThemeColors.onPrimary, as in backgroundColor("lx").
         */
        @Composable
        private fun lxToolbarTheme() =
            ToolbarTheme(
                backgroundColor = ThemeColors.onPrimary,
                buttonTintColor = ThemeColors.secondary,
                separatorColor = ThemeColors.onSecondaryContainer,
                dataSyncProgressTintColor = ThemeColors.secondary,
                dataSyncDetailTintColor = ThemeColors.onBackground,
                expandedTileTextStyle = ThemeTypography.displayLarge,
                collapsedTileTextStyle = ThemeTypography.titleMedium,
                dataSyncDetailTitleTextStyle = ThemeTypography.bodyMedium,
                dataSyncDetailDescTextStyle = ThemeTypography.labelMedium,
                toolbarDimens = ToolbarDimens.defaultToolbarDimens()
            )

        /**
         * The colors and text styles here are top-level designsystem.theme members imported
         * unqualified, so onSurface, displayLarge and the rest are not the AppColors or
         * ThemeTypography members of the same name. Each color field gets a different token.
         */
        @Composable
        private fun osToolbarTheme() =
            ToolbarTheme(
                backgroundColor = onSurface,
                buttonTintColor = inversePrimary,
                separatorColor = outline,
                dataSyncProgressTintColor = outlineVariant,
                dataSyncDetailTintColor = onSecondary,
                expandedTileTextStyle = displayLarge,
                collapsedTileTextStyle = titleMedium,
                dataSyncDetailTitleTextStyle = textLinkMedium,
                dataSyncDetailDescTextStyle = labelMedium,
                toolbarDimens = ToolbarDimens.defaultToolbarDimens()
            )

        /**
         * This is the only builder that changes the dimensions: copy keeps every default and sets
         * toolbarSeparatorHeight from null to 1.dp. Buttons and sync progress share
         * tertiaryContainerTone, and the background is ColorPalette.white, as in
         * backgroundColor("sn").
         */
        @Composable
        private fun snToolbarTheme() =
            ToolbarTheme(
                backgroundColor = ColorPalette.white,
                buttonTintColor = ColorPalette.tertiaryContainerTone,
                separatorColor = ColorPalette.onSecondary,
                dataSyncProgressTintColor = ColorPalette.tertiaryContainerTone,
                dataSyncDetailTintColor = ColorPalette.onSecondaryContainer,
                expandedTileTextStyle = TextStyles.headlineLarge,
                collapsedTileTextStyle = TextStyles.displayMedium,
                dataSyncDetailTitleTextStyle = TextStyles.bodySmall,
                dataSyncDetailDescTextStyle = TextStyles.headlineSmall,
                toolbarDimens = ToolbarDimens
                    .defaultToolbarDimens()
                    .copy(toolbarSeparatorHeight = 1.dp)
            )
    }
}
