/*
 * Defines the single UI event the blog view model handles: an entry-point click.
 */
package app.blog

sealed class BlogEntryEvent {
    data object OnBlogArticleEntryPointClicked : BlogEntryEvent()
}
