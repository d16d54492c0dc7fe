/*
 * Keeps the headline state in step with the signed-in profile. A refresh action cancels any
 * earlier observation and starts one coroutine that follows the auth profile stream. While a
 * profile is present, it follows the profile data stream and turns each usable entry into a
 * headline and a first-name salutation. When no profile is present, it resets the state to its
 * default. Because `flatMapLatest` is used, each new auth value drops the profile stream started
 * for the previous one.
 */
package headline

import dispatchers.DispatcherProvider
import app.locale5.LocaleResolver
import app.res.R
import app.resource.MviDelegate
import app.locale4.UiText
import auth.AuthStateStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import profile.ProfileData
import profile.ProfileDataSource

internal class HeadlineStateMviDelegate(
    private val viewModelScope: CoroutineScope,
    private val authStateProvider: AuthStateStream,
    private val dispatcherProvider: DispatcherProvider,
    private val profileDataRepository: ProfileDataSource,
    private val localeProvider: LocaleResolver,
) : MviDelegate<State, HeadlineAction, Any>(viewModelScope, State()) {

    /**
     * Holds the running observation so a repeated refresh can cancel it; null until the first
     * refresh.
     */
    private var job: Job? = null

    override fun handleEvent(
        uiEvent: HeadlineAction,
        state: State,
    ) {
        when (uiEvent) {
            HeadlineAction.OnHeadlineStateRefresh -> observeHeadline()
        }
    }

    // Drops profiles whose first and last names are both blank.
    private fun filterBlankValues(upstream: Flow<ProfileData>): Flow<ProfileData> {
        return upstream.filter { profile ->
            profile.firstName.isNotBlank() || profile.lastName.isNotBlank()
        }
    }

    /**
     * Recomputed on each read, so every emission uses the locale current at that moment.
     */
    private val isGreekOrPolish: Boolean
        get() {
            val locale = localeProvider.getPrimaryLocale()
            return locale.language == "el" || locale.language == "pl"
        }

    private fun observeHeadline() {
        // Cancelling first ensures only one collector writes state, even after several refreshes.
        job?.cancel()
        job = viewModelScope.launch(dispatcherProvider.default + exceptionHandler) {
            authStateProvider.getProfileStream()
                .asFlow()
                .flatMapLatest { hasProfile ->
                    if (!hasProfile) {
                        // Clears the last shown headline on sign-out; the empty flow then emits
                        // nothing until the auth stream changes.
                        resetState()
                        emptyFlow<ProfileData>()
                    } else {
                        filterBlankValues(
                            profileDataRepository.get().asFlow(),
                        )
                    }
                }
                .collect(HeadlineCollector())
        }
    }

    private fun resetState() {
        setState(State())
    }

    private inner class HeadlineCollector : FlowCollector<ProfileData> {
        override suspend fun emit(value: ProfileData) {
            // A title of "MX" in any case, or an empty title, is handled like having no title.
            val hasNoTitle =
                value.title.equals("MX", ignoreCase = true) ||
                        (value.title.isEmpty())
            // With title "Mr" and last name "Smith" in an English locale, this picks the "mr"
            // string with "Smith". In a Polish locale it picks the first-name salutation. A title
            // such as "Dr" gives null.
            val headline = if (isGreekOrPolish || hasNoTitle) {
                UiText.StringText(R.string.home_profile_greeting_salutation, value.firstName)
            } else when (value.title.lowercase()) {
                "mr" -> {
                    UiText.StringText(R.string.home_profile_greeting_salutation_mr, value.lastName)
                }

                "ms" -> {
                    UiText.StringText(R.string.home_profile_greeting_salutation_mrs, value.lastName)
                }
                else -> null
            }

            val salutation = UiText.StringText(R.string.home_profile_greeting_salutation, value.firstName)
            // A null headline falls back to the first-name salutation, so both fields then hold
            // the same text.
            setState(State(headline ?: salutation, salutation))
        }
    }

    // Creates the delegate with the ViewModel's scope.
    interface Factory {
        fun create(viewModelScope: CoroutineScope): HeadlineStateMviDelegate
    }

    companion object
}
