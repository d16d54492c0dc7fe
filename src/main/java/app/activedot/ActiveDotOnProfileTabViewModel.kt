/*
 * Drives the profile tab's dot flag through an MVI loop. OnInit is queued at construction and
 * starts collecting observeProfileTabDotTriggersInteractor, calling
 * updateProfileTabDotExpirationTimeInteractor on each emission. OnResume starts one long-lived
 * visibility collector whose values are reduced into ActiveDotState. OnNavigateToProfile runs
 * profileTabClearActiveDotExpirationInteractor. All interactor work runs on the default dispatcher
 * in viewModelScope, so it is cancelled when the view model is cleared.
 */
package app.activedot

import dispatchers.DispatcherProvider
import androidx.lifecycle.viewModelScope
import app.profile.activedot.ActiveDotRefreshInteractor
import app.profile.activedot.ActiveDotWeekInteractor
import app.profile.activedot.IsActiveDotVisibleInteractor
import app.profile.activedot.UpgradeStatusInteractor
import app.resource.MviViewModel
import com.ixlelia.lhgroupapp.profile.profilescreen.ProfileScreenEffect
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ActiveDotOnProfileTabViewModel(
    private val isActiveDotVisibleInteractor: IsActiveDotVisibleInteractor,
    private val updateProfileTabDotExpirationTimeInteractor: ActiveDotWeekInteractor,
    private val observeProfileTabDotTriggersInteractor: UpgradeStatusInteractor,
    private val profileTabClearActiveDotExpirationInteractor: ActiveDotRefreshInteractor,
    private val dispatcherProvider: DispatcherProvider,
) : MviViewModel<ActiveDotState, ProfileTabEvent, ActiveDotVisibility, ProfileScreenEffect>(
    initialState = ActiveDotState(),
    uiDispatcher = dispatcherProvider.main,
    eventsDispatcher = dispatcherProvider.io,
) {

    /**
     * Null until the first OnResume; later resumes check it to see whether the collector is still
     * active.
     */
    private var visibilityJob: Job? = null

    init {
        sendUiEvent(ProfileTabEvent.OnInit)
    }

    override fun handleUiEvent(uiEvent: ProfileTabEvent, state: ActiveDotState) {
        when (uiEvent) {
            ProfileTabEvent.OnInit -> updateDotExpirationTime()
            ProfileTabEvent.OnResume -> checkActiveDotVisibility()
            ProfileTabEvent.OnNavigateToProfile -> clearActiveDot()
        }
    }

    /**
     * The when has one branch and is exhaustive over the sealed interface, so any new variant must
     * be handled here.
     */
    override fun reduce(event: ActiveDotVisibility, state: ActiveDotState): ActiveDotState {
        return when (event) {
            is ActiveDotVisibility.ActiveDotVisibilityChanged -> state.copy(shouldShowActiveDot = event.isVisible)
        }
    }

    private fun clearActiveDot() {
        // The job isn't stored, so repeated navigation events can run clears concurrently.
        viewModelScope.launch(dispatcherProvider.default) { profileTabClearActiveDotExpirationInteractor() }
    }

    private fun updateDotExpirationTime() {
        viewModelScope.launch(dispatcherProvider.default) {
            // collect is sequential: the next trigger waits until the previous expiration update
            // returns.
            observeProfileTabDotTriggersInteractor().collect {
                updateProfileTabDotExpirationTimeInteractor()
            }
        }
    }

    private fun checkActiveDotVisibility() {
        // Only one visibility observer runs at a time.
        if (visibilityJob?.isActive == true) {
            return
        }
        visibilityJob = viewModelScope.launch(dispatcherProvider.default) {
            // distinctUntilChanged drops repeats, so emissions true, true, false send only two
            // events to reduce.
            isActiveDotVisibleInteractor()
                .distinctUntilChanged()
                .collect { isVisible ->
                    sendInternalEvent(ActiveDotVisibility.ActiveDotVisibilityChanged(isVisible))
                }
        }
    }
}
