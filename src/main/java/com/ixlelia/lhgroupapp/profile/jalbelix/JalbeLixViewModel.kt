/*
 * Exposes the server-driven packing-list page of one bound as MVI state. A container delegate is
 * built on first use and loads the page from the packing-list endpoint, sending the bound id in
 * the body. On each scope restart, a coroutine forwards every delegate state as an internal event,
 * and reduce wraps that state in DataLoaded. UI events carry nothing and are ignored.
 */
package com.ixlelia.lhgroupapp.profile.jalbelix

import androidx.lifecycle.viewModelScope
import app.award.upgrade.MideNexPage
import app.award.upgrade.MideNexRequest
import app.config2.ConfigStrings
import app.onboard.state.MideNexContainerMviDelegate
import app.resource.MviViewModel
import containersource.ServerDrivenContainerSource
import dispatchers.DispatcherProvider
import jalbelix.JalbeLixState
import jalbelix.JalbeLixState.JalbeLixEvent
import kotlinx.coroutines.launch

/**
 * The packing list page of one bound: the server-driven page the packing-list service makes for
 * the bound, its loading, error or loaded state passed on as [JalbeLixState.DataLoaded].
 */
class JalbeLixViewModel(
    private val boundId: String,
    private val dispatcherProvider: DispatcherProvider,
    private val mideNexContainerMviDelegateFactory: MideNexContainerMviDelegate.Factory,
) : MviViewModel<JalbeLixState, Unit, JalbeLixEvent, JalbeLixState.JalbeLixEffect>(
    initialState = JalbeLixState.InitialLoading,
    uiDispatcher = dispatcherProvider.main,
    eventsDispatcher = dispatcherProvider.io,
) {

    fun interface Factory {
        fun create(boundId: String): JalbeLixViewModel
    }

    /**
     * Built once, on its first read inside the collector, and tied to viewModelScope, so every
     * restart of scope reuses the same delegate and page request.
     */
    private val mviDelegate: MideNexContainerMviDelegate by lazy {
        mideNexContainerMviDelegateFactory.create(
            viewModelScope,
            ServerDrivenContainerSource.DraneFenPage(
                pageType = MideNexPage.JalbeLixPage,
                pageRequest = MideNexRequest(url = ConfigStrings.instance.authUrl + "/fius/v1/packing-list", body = mapOf("boundId" to boundId), headers = emptyMap()),
            )
        )
    }

    override fun restartScope() {
        super.restartScope()
        scope.launch(dispatcherProvider.io) {
            // Runs on the io dispatcher until scope is cancelled; each restart launches a fresh
            // collector.
            mviDelegate.stateFlow.collect { sendInternalEvent(JalbeLixEvent.OnDraneFenStateChanged(it)) }
        }
    }

    override fun handleUiEvent(uiEvent: Unit, currentState: JalbeLixState) = Unit

    override fun reduce(internalEvent: JalbeLixEvent, currentState: JalbeLixState): JalbeLixState = when (internalEvent) {
        is JalbeLixEvent.OnDraneFenStateChanged -> JalbeLixState.DataLoaded(internalEvent.state)
        // The only way back to InitialLoading; nothing in this class sends this event.
        JalbeLixEvent.OnInitialLoading -> JalbeLixState.InitialLoading
    }
}
