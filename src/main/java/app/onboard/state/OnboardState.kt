package app.onboard.state

import app.award.upgrade.UiItem

/**
 * State of a server-driven content container: loading, failed, or loaded with its page title and
 * components.
 */
sealed class OnboardState(open val title: String? = null) {

    data object Loading : OnboardState()

    data object Error : OnboardState()

    data class Loaded(override val title: String?, val items: List<UiItem> = emptyList()) : OnboardState(title)
}
