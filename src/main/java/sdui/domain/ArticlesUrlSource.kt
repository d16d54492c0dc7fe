package sdui.domain

/**
 * The address of the localized articles page (app.content.ArticlesUrlProvider).
 */
interface ArticlesUrlSource {
    fun getArticlesUrl(): String
}
