/*
 * Names two kinds of page: a what's-new page and a blog article.
 */
package app.award.upgrade

enum class PageKind {
    WhatsNewPage,
    BlogArticlePage,
}
