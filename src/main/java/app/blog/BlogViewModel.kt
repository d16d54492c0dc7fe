/*
 * Drives the blog entry point through an MVI delegate whose state records whether articles are
 * available and for which language, both taken from the language feature checker. A click emits
 * the navigation effect and then a tracking event. Each scope restart re-syncs the state, and the
 * scope itself is supplied through the assisted factory.
 */
package app.blog

import app.destination.feature.LanguageFeatureChecker
import app.resource.MviDelegate
import app.tracking5.EntryPointClicked
import app.tracking5.TrackingManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope

class BlogViewModel @AssistedInject constructor(
    @Assisted private val viewModelScope: CoroutineScope,
    private val blogArticleConfiguration: LanguageFeatureChecker,
    private val trackingManager: TrackingManager,
) : MviDelegate<BlogState, BlogEntryEvent, BlogNavigationEvent>(
    coroutineScope = viewModelScope,
    initialState = BlogState()
) {

    override fun restartScope() {
        super.restartScope()
        syncStateWithConfiguration()
    }

    override fun handleEvent(uiEvent: BlogEntryEvent, state: BlogState) {
        when (uiEvent) {
            BlogEntryEvent.OnBlogArticleEntryPointClicked -> {
                sendEffect(BlogNavigationEvent.NavigateToBlogArticles)
                trackingManager.trackEvent(EntryPointClicked)
            }
        }
    }

    fun syncStateWithConfiguration() {
        // Only a language change rebuilds the state. Starting from the initial null language, any
        // configured value triggers the rebuild, and isEnabled is read only at that moment.
        if (state.value.language != blogArticleConfiguration.language) {
            setState(
                BlogState(
                    isBlogArticlesAvailable = blogArticleConfiguration.isEnabled(),
                    language = blogArticleConfiguration.language
                )
            )
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(viewModelScope: CoroutineScope): BlogViewModel
    }
}
