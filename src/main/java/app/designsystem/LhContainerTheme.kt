/*
 * Builds the Lh container look: LhThemeDefaults picks the content style from the size and the
 * colours from the flags, while the caption style is always DarkTypography.captionTextStyle.
 */
package app.designsystem

import lhtheme.DarkTypography

internal class LhContainerTheme(
    containerSize: ContainerSize,
    isColoured: Boolean,
    hasError: Boolean,
): BasicContainerTheme(
    contentTextStyle = LhThemeDefaults.textStyleFor(containerSize),
    captionTextStyle = DarkTypography.captionTextStyle,
    backgroundColor = LhThemeDefaults.backgroundColorFor(isColoured),
    textColor = LhThemeDefaults.textColorFor(isColoured),
    errorTextColor = LhThemeDefaults.errorColorFor(hasError),
)
