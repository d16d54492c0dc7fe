/*
 * Names a border by its colour, radius and width tiers, which are resolved against the theme.
 */
package desy.borders

public data class DesyBorder(
    public val colorType: BorderColorType,
    public val radiusType: BorderRadiusType,
    public val widthType: BorderWidthType,
)
