/*
 * Pairs a page's URL with its display title.
 */
package app.award.upgrade

data class MideNexPageSource(
    val url: String,
    val title: String
)
