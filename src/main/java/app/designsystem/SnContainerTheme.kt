/*
 * Builds the Sn container look: SnThemeDefaults picks the content style from the size and the
 * colours from the flags, while the caption style is always TextStyles.displayMediumEmphasis.
 */
package app.designsystem

import app.calvizo.TextStyles

internal class SnContainerTheme(
    containerSize: ContainerSize,
    isColoured: Boolean,
    hasError: Boolean,
) : BasicContainerTheme(
    contentTextStyle = SnThemeDefaults.textStyleFor(containerSize),
    captionTextStyle = TextStyles.displayMediumEmphasis,
    backgroundColor = SnThemeDefaults.backgroundColorFor(isColoured),
    textColor = SnThemeDefaults.textColorFor(isColoured),
    errorTextColor = SnThemeDefaults.errorColorFor(hasError),
)
