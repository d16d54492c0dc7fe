/*
 * Turns page arguments into a server-driven page request, hands that request to a container
 * delegate, and maps the delegate's output into this screen's page state and one-off actions.
 * Collectors started from restartScope read two delegate flows on the io dispatcher. Clicked
 * actions become effects, and state changes become internal UiEvents that reduce turns into
 * MideNexPageState. UI events go to handleUiEvent, which either emits an effect or forwards a
 * reload or refresh to the delegate.
 */
package com.ixlelia.lhgroupapp.draneFen.page

import androidx.lifecycle.viewModelScope
import app.award.upgrade.PageKind
import app.award.upgrade.MideNexPage
import dispatchers.DispatcherProvider
import app.onboard.state.OnboardState
import sduicontainer.MideNexContainerEvent
import app.onboard.state.MideNexContainerMviDelegate
import sduicontainer.SduiData
import app.pagestyle.PageStyleMapper
import app.resource.MviViewModel
import app.midenex.interactor.PageRequestFactory
import kotlinx.coroutines.launch
import containersource.ServerDrivenContainerSource

class DraneFenPageViewModel(
    private val pageArguments: DraneFenPageArguments,
    private val dispatcherProvider: DispatcherProvider,
    private val mideNexContainerMviDelegateFactory: MideNexContainerMviDelegate.Factory,
    private val getDraneFenPageRequestInteractor: PageRequestFactory,
    private val draneFenPageErrorUiModelFactory: PageStyleMapper,
) :
    MviViewModel<MideNexPageState, MideNexPageEvent, DraneFenPageViewModel.UiEvent, MideNexPageAction>(
        initialState = MideNexPageState.Loading,
        uiDispatcher = dispatcherProvider.main,
        eventsDispatcher = dispatcherProvider.io
    ) {

    interface DraneFenPageViewModelFactory {
        fun create(internalPage: DraneFenPageArguments): DraneFenPageViewModel
    }

    /**
     * Created on first access, from the collectors or from a reload or refresh event, and then
     * reused for the life of this ViewModel.
     */
    private val mviDelegate: MideNexContainerMviDelegate by lazy { createMviDelegate() }

    private fun createMviDelegate(): MideNexContainerMviDelegate {
        // For a UnifiedPage the cast yields null, so the typed page carries no page type.
        val pageType = MideNexPage.TypedPage(
            pageType = (pageArguments as? DraneFenPageArguments.InternalPage)?.pageType
        )
        val pageRequest = when (pageArguments) {
            is DraneFenPageArguments.InternalPage -> {
                getDraneFenPageRequestInteractor.getPageRequest(pageArguments.pageType)
            }

            is DraneFenPageArguments.UnifiedPage -> {
                // The what's-new endpoint is requested without a body
                val requestBody =
                    if (pageArguments.url.contains("/fius/v1/whats-new/")) {
                        // The match is a substring check, so any URL that contains this path
                        // segment gets an empty map instead of pageArguments.body.
                        emptyMap<String, String>()
                    } else {
                        pageArguments.body
                    }

                getDraneFenPageRequestInteractor
                    .buildRequest(
                        url = pageArguments.url,
                        headers = pageArguments.headers,
                        requestBody
                    )
            }

        }
        // The delegate is bound to viewModelScope, not to the restartable scope that the
        // collectors below use.
        return mideNexContainerMviDelegateFactory.create(
            viewModelScope,
            ServerDrivenContainerSource.DraneFenPage(
                pageType = pageType,
                pageRequest = pageRequest
            )
        )
    }

    private fun observeSDUIData() {
        // Each flow is collected in its own coroutine, so a long-running collection of one flow
        // does not hold up the other.
        scope.launch(dispatcherProvider.io) {
            mviDelegate.sduiDataFlow.collect {
                // Other SduiData values are dropped here.
                if (it is SduiData.ActionClicked) {
                    emitEffect(MideNexPageAction.MideNexActionClick(it.action))
                }
            }
        }
        scope.launch(dispatcherProvider.io) {
            mviDelegate.stateFlow.collect {
                // Each delegate state becomes an internal event that goes through reduce; for
                // example, Loaded becomes OnSuccess, which becomes ContentLoaded.
                sendInternalEvent(
                    when (it) {
                        is OnboardState.Loaded -> {
                            UiEvent.OnSuccess(it)
                        }
                        OnboardState.Error -> {
                            UiEvent.OnFailed
                        }
                        OnboardState.Loading -> {
                            UiEvent.OnLoading
                        }
                    }
                )
            }
        }
    }

    private fun handleNavigation() {

        // Only an InternalPage whose type is WhatsNewPage leads to an app-update effect; blog
        // articles and unified pages, whose type is null, do nothing.
        when ((pageArguments as? DraneFenPageArguments.InternalPage)?.pageType) {

            PageKind.WhatsNewPage -> {
                emitEffect(MideNexPageAction.LaunchAppUpdate)
            }

            PageKind.BlogArticlePage, null -> {
            }
        }
    }

    /**
     * These events are sent only from the state collector and are consumed by reduce, never by the
     * UI.
     */
    sealed class UiEvent {
        data class OnSuccess(val state: OnboardState.Loaded) : UiEvent()

        data object OnFailed : UiEvent()

        data object OnLoading : UiEvent()

    }

    override fun handleUiEvent(uiEvent: MideNexPageEvent, state: MideNexPageState) {
        when (uiEvent) {
            MideNexPageEvent.OnBackClick -> {
                emitEffect(MideNexPageAction.CloseScreen)
            }

            MideNexPageEvent.OnFeedbackClicked -> {
                emitEffect(MideNexPageAction.GoToFeedback)
            }

            MideNexPageEvent.OnReloadContent -> {
                // Reload passes Loading as its state argument, while pull-to-refresh below passes
                // none.
                mviDelegate.handleEvent(MideNexContainerEvent.Reload, OnboardState.Loading)
            }

            MideNexPageEvent.OnPullDownToRefresh -> {
                mviDelegate.handleEvent(MideNexContainerEvent.PullToRefresh)
            }

            is MideNexPageEvent.OnDraneFenAction -> {
                emitEffect(MideNexPageAction.MideNexActionClick(uiEvent.mideNexAction))
            }

            is MideNexPageEvent.OnDraneFenAction2 -> {
                emitEffect(MideNexPageAction.MideNexAction2Click(uiEvent.mideNexAction2))
            }

            MideNexPageEvent.OnBannerActionClick -> {
                handleNavigation()
            }
        }

    }

    override fun reduce(
        event: UiEvent,
        state: MideNexPageState
    ): MideNexPageState = when (event) {
        // The error style depends on the internal page type; unified pages pass null to the
        // mapper.
        UiEvent.OnFailed -> MideNexPageState.Error(
            draneFenPageErrorUiModelFactory.toStyle(
                (pageArguments as? DraneFenPageArguments.InternalPage)?.pageType
            )
        )
        is UiEvent.OnSuccess -> {
            MideNexPageState.ContentLoaded(
                state = event.state
            )
        }
        UiEvent.OnLoading -> MideNexPageState.Loading
    }

    /**
     * This is the only place observeSDUIData is called, so the collectors start after the parent's
     * restart and again on every later restart.
     */
    override fun restartScope() {
        super.restartScope()
        observeSDUIData()
    }

}
