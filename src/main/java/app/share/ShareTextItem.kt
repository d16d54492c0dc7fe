/*
 * Text to share, together with a title that defaults to an empty string.
 */
package app.share

data class ShareTextItem(
    val text: String,
    val title: String = ""
)
