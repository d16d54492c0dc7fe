/*
 * Maps a page kind to the error title and message resources shown for it. A null kind gets the
 * generic page error pair.
 */
package app.pagestyle

import app.award.upgrade.PageKind
import app.resources3.ResourceIds

class PageStyleMapper {

    fun toStyle(pageType: PageKind?): ErrorUiModel = when (pageType) {
        null -> ErrorUiModel(ResourceIds.page_error_title, ResourceIds.page_error_message)
        PageKind.WhatsNewPage -> ErrorUiModel(ResourceIds.whats_new_error_title, ResourceIds.whats_new_error_message)
        PageKind.BlogArticlePage -> ErrorUiModel(ResourceIds.blog_article_error_title, ResourceIds.blog_article_error_message)
    }
}
