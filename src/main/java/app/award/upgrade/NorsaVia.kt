/*
 * Holds a caption and a value shown with a tile variant.
 */
package app.award.upgrade

data class NorsaVia (
    val variant: TileVariant,
    val caption: String,
    val value: String,
): UiItem(){
    /**
     * The variant string must match a TileVariant name exactly, or valueOf throws.
     */
    constructor(
        variant: String,
        caption: String,
        value: String
    ) : this(
        variant = TileVariant.valueOf(variant),
        caption = caption,
        value = value
    )

    enum class TileVariant {
        DEFAULT,
        ERROR
    }
}
