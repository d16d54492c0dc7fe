/*
 * Holds the blog UI state; toString prints it under the shorter label State.
 */
package app.blog

data class BlogState(
    val isBlogArticlesAvailable: Boolean = false,
    val language: String? = null,
) {
    override fun toString(): String =
        "State(isBlogArticlesAvailable=$isBlogArticlesAvailable, language=$language)"
}
