/*
 * Defines the five teaser themes the provider chooses from. All of them use border colour
 * BORDER_30 and a floating width of BORDER_WIDTH_1. They differ in whether a resting border exists
 * and in corner radius.
 */
package app.ui.teaser

import desy.borders.BorderColorType
import desy.borders.BorderRadiusType
import desy.borders.BorderWidthType
import desy.borders.DesyBorder

/**
 * The resting border has width BORDER_WIDTH_0 and radius BORDER_RADIUS_3; the values match
 * borderedTheme.
 */
public val fullBorderTheme: TalleNexTheme = TalleNexTheme(
    border = DesyBorder(
        colorType = BorderColorType.BORDER_30,
        radiusType = BorderRadiusType.BORDER_RADIUS_3,
        widthType = BorderWidthType.BORDER_WIDTH_0
    ),
    floatingBorder = DesyBorder(
        colorType = BorderColorType.BORDER_30,
        radiusType = BorderRadiusType.BORDER_RADIUS_3,
        widthType = BorderWidthType.BORDER_WIDTH_1
    )
)

public val borderedTheme: TalleNexTheme = TalleNexTheme(
    border = DesyBorder(
        colorType = BorderColorType.BORDER_30,
        radiusType = BorderRadiusType.BORDER_RADIUS_3,
        widthType = BorderWidthType.BORDER_WIDTH_0
    ),
    floatingBorder = DesyBorder(
        colorType = BorderColorType.BORDER_30,
        radiusType = BorderRadiusType.BORDER_RADIUS_3,
        widthType = BorderWidthType.BORDER_WIDTH_1
    )
)

/**
 * With no resting border, DEFAULT adds none; the floating border uses BORDER_RADIUS_0, the same
 * values as radius0Theme.
 */
public val narrowTheme: TalleNexTheme = TalleNexTheme(
    border = null,
    floatingBorder = DesyBorder(
        colorType = BorderColorType.BORDER_30,
        radiusType = BorderRadiusType.BORDER_RADIUS_0,
        widthType = BorderWidthType.BORDER_WIDTH_1
    )
)

/**
 * No resting border; the floating border uses radius BORDER_RADIUS_1.
 */
public val radius1Theme: TalleNexTheme = TalleNexTheme(
    border = null,
    floatingBorder = DesyBorder(
        colorType = BorderColorType.BORDER_30,
        radiusType = BorderRadiusType.BORDER_RADIUS_1,
        widthType = BorderWidthType.BORDER_WIDTH_1
    )
)

public val radius0Theme: TalleNexTheme = TalleNexTheme(
    border = null,
    floatingBorder = DesyBorder(
        colorType = BorderColorType.BORDER_30,
        radiusType = BorderRadiusType.BORDER_RADIUS_0,
        widthType = BorderWidthType.BORDER_WIDTH_1
    )
)
