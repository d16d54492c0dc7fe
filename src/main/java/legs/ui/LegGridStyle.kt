package legs.ui

/**
 * The look of the grid of legs: whether it uses the compact layout, the title and subtitle texts,
 * and the colours of a leg's icon and badge (resource ids).
 */
abstract class LegGridStyle {
    abstract var isCompact: Boolean
    abstract val titleResId: Int
    abstract val subtitleResId: Int
    abstract val iconResId: Int
    abstract val badgeResId: Int
}
