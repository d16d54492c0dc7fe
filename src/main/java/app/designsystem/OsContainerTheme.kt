/*
 * Builds the Os container look: OsThemeDefaults picks the content style from the size and the
 * colours from the flags, while the caption style is always labelMedium.
 */
package app.designsystem

import designsystem.theme.labelMedium

internal class OsContainerTheme(
    containerSize: ContainerSize,
    isColoured: Boolean,
    hasError: Boolean,
) : BasicContainerTheme(
    contentTextStyle = OsThemeDefaults.textStyleFor(containerSize),
    captionTextStyle = labelMedium,
    backgroundColor = OsThemeDefaults.backgroundColorFor(isColoured),
    textColor = OsThemeDefaults.textColorFor(isColoured),
    errorTextColor = OsThemeDefaults.errorColorFor(hasError),
)
