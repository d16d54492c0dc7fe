/*
 * Builds a BasicContainerTheme from the size, coloured and error flags. The content style follows
 * the size, the caption is always labelMedium, the colours come from ContainerThemeDefaults and
 * the error text colour follows the error flag.
 */
package app.designsystem

import app.theme3.AppTypography

internal class SizedBasicContainerStyle(
    size: ContainerSize,
    coloured: Boolean,
    error: Boolean,
) : BasicContainerTheme(
    contentTextStyle = basicContainerTextStyleFor(size),
    captionTextStyle = AppTypography.labelMedium,
    backgroundColor = ContainerThemeDefaults.backgroundColorFor(coloured),
    textColor = ContainerThemeDefaults.textColorFor(coloured),
    errorTextColor = basicContainerBorderColorFor(error),
)
