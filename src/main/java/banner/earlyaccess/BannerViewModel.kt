/*
 * Runs the early-access banner as an MVI view model. UI events reach handleUiEvent, which either
 * asks the visibility resolver for a banner state and turns it into an internal BannerEvent, or
 * emits a navigation effect. reduce maps each internal event to a new State, taking the UI model
 * from the factory. OnInit is sent from init, so the banner state is resolved as soon as the model
 * is created.
 */
package banner.earlyaccess

import dispatchers.DispatcherProvider
import factory.BannerUiModelFactory
import app.banner2.BannerVisibilityResolver
import app.resource.MviViewModel

class BannerViewModel(
    initStateProvider: InitialStateProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val earlyAccessUserInteractor: BannerVisibilityResolver,
    private val earlyAccessUserBannerUiModelFactory: BannerUiModelFactory,
) : MviViewModel<State, UiEvent, BannerViewModel.BannerEvent, NavigationEvent>(
    initialStateProvider = initStateProvider,
    eventsDispatcher = dispatcherProvider.main,
    uiDispatcher = dispatcherProvider.exceptionHandler,
) {
    init {
        sendUiEvent(UiEvent.OnInit)
    }

    /**
     * Passes the stored closed flag to the resolver, so a banner the user closed can come back as
     * ActiveClosed; any result not matched here becomes OnInactive.
     */
    private fun resolveAccessState(state: State) {
        when (earlyAccessUserInteractor.resolveBannerState(state.isBannerClosed)) {
            BannerVisibilityResolver.BannerState.Activating -> sendInternalEvent(BannerEvent.OnActivating)
            BannerVisibilityResolver.BannerState.Active -> sendInternalEvent(BannerEvent.OnActive)
            BannerVisibilityResolver.BannerState.Deactivating -> sendInternalEvent(BannerEvent.OnDeactivating)
            BannerVisibilityResolver.BannerState.ActiveClosed -> sendInternalEvent(BannerEvent.OnActiveClosed)
            else -> sendInternalEvent(BannerEvent.OnInactive)
        }
    }

    override fun handleUiEvent(uiEvent: UiEvent, state: State) = when (uiEvent) {
        UiEvent.OnInit,
        UiEvent.OnRefresh,
        -> resolveAccessState(state)

        // Closing skips the resolver and goes straight to the closed state.
        UiEvent.OnClose -> sendInternalEvent(BannerEvent.OnActiveClosed)

        UiEvent.OnActionButtonClick -> {
            emitEffect(NavigationEvent.NavigateToWhatsNew)
        }
    }

    /**
     * Each branch builds a fresh State, so any field not passed falls back to its default. Only
     * OnActive keeps isBannerClosed, and OnActiveClosed resets the UI model to
     * BannerUiModel.default.
     */
    override fun reduce(event: BannerEvent, state: State): State = when (event) {
        BannerEvent.OnActivating -> State(
            earlyAccessUserBannerUiModel = earlyAccessUserBannerUiModelFactory.forActivating(),
        )

        BannerEvent.OnActive -> State(
            earlyAccessUserBannerUiModel = earlyAccessUserBannerUiModelFactory.forActive(),
            isBannerClosed = state.isBannerClosed,
        )

        BannerEvent.OnDeactivating -> State(
            earlyAccessUserBannerUiModel = earlyAccessUserBannerUiModelFactory.forDeactivating(),
        )

        BannerEvent.OnInactive -> State()

        BannerEvent.OnActiveClosed -> State(
            isBannerClosed = true,
        )
    }

    open class InitialStateProvider : MviViewModel.StateProvider<State> {
        override fun invoke() = State()
    }

    sealed class BannerEvent {
        data object OnActivating : BannerEvent()
        data object OnActive : BannerEvent()
        data object OnActiveClosed : BannerEvent()
        data object OnDeactivating : BannerEvent()
        data object OnInactive : BannerEvent()
    }
}
