package app.onboard.state

/**
 * State of a server-driven content container: loading, failed, or loaded with its page title.
 */
sealed class OnboardState(open val title: String? = null) {

    data object Loading : OnboardState()

    data object Error : OnboardState()

    data class Loaded(override val title: String?) : OnboardState(title)
}
