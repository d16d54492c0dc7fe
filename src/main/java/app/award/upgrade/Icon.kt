/*
 * An icon given by a url, size text and description. parseSize turns the size text into IconSize,
 * and any unknown text gives SMALL.
 */
package app.award.upgrade

data class Icon(
    val url: String,
    val size: String,
    val contentDescription: String,
) : UiItem() {
    enum class IconSize {
        SMALL,
        MEDIUM,
        BIG,
        LARGE,
    }

    fun parseSize(size: String): IconSize = when (size) {
        "MEDIUM" -> IconSize.MEDIUM
        "BIG" -> IconSize.BIG
        "LARGE" -> IconSize.LARGE
        "SMALL" -> IconSize.SMALL
        else -> IconSize.SMALL
    }
}
