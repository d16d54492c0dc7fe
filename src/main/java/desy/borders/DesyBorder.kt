package desy.borders

/**
 * Holds token types only, resolved by get, toShape and toDp inside composition.
 */
public data class DesyBorder(
    public val color: BorderColorType,
    public val radius: BorderRadiusType,
    public val width: BorderWidthType,
)
