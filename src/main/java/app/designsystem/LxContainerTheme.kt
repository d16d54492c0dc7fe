/*
 * Builds the Lx container look: LxThemeDefaults picks the content style from the size and the
 * colours from the flags, while the caption style is always AppTypography.labelMedium.
 */
package app.designsystem

import ui.theme.AppTypography

internal class LxContainerTheme(
    containerSize: ContainerSize,
    isColoured: Boolean,
    hasError: Boolean,
): BasicContainerTheme(
    contentTextStyle = LxThemeDefaults.textStyleFor(containerSize),
    captionTextStyle = AppTypography.labelMedium,
    backgroundColor = LxThemeDefaults.backgroundColorFor(isColoured),
    textColor = LxThemeDefaults.textColorFor(isColoured),
    errorTextColor = LxThemeDefaults.errorColorFor(hasError),
)
