/*
 * Defines the single navigation effect the blog view model emits toward the articles.
 */
package app.blog

sealed class BlogNavigationEvent {
    data object NavigateToBlogArticles : BlogNavigationEvent()
}
