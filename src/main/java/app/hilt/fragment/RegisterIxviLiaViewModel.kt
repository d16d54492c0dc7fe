/*
 * Turns dialog events into effects and tracking calls; state never changes, because reduce always
 * returns the same BaseUrlProvider object.
 */
package app.hilt.fragment

import dispatchers.DispatcherProvider
import app.resource.MviViewModel
import app.tracking5.TrackingManager
import app.webview4.WebViewConfigMapper

class RegisterIxviLiaViewModel(
    dispatcherProvider: DispatcherProvider,
    private val registerToIxviLiaNavDestianationsFactory: WebViewConfigMapper,
    private val trackingManager: TrackingManager,
) : MviViewModel<BaseUrlProvider, DialogEvent, RegisterIxviLiaViewModel.Event, DialogEffect>(
    BaseUrlProvider,
    dispatcherProvider.main,
    dispatcherProvider.io,
) {

    override fun handleUiEvent(uiEvent: DialogEvent, state: BaseUrlProvider) {
        when (uiEvent) {
            DialogEvent.OnRegisterForIxviLiaClick -> navigateToWebView()
            // The effect is emitted before tracking, so the dismiss effect goes out even if the
            // tracking call throws.
            DialogEvent.OnDismiss -> {
                emitEffect(DialogEffect.DismissDialog)
                trackingManager.trackClickCloseButton()
            }
        }
    }

    override fun reduce(event: Event, state: BaseUrlProvider): BaseUrlProvider {
        return BaseUrlProvider
    }

    /**
     * Tracks the click first, then emits a navigation effect carrying the request built by the
     * mapper; the fragment both navigates and dismisses on receiving it.
     */
    private fun navigateToWebView() {
        trackingManager.trackClickRegisterForIxviLiaButtonOnUpcomingFlights()
        emitEffect(
            DialogEffect.NavigateToWebView(
                navigationDestination = registerToIxviLiaNavDestianationsFactory.buildRequest(),
            )
        )
    }

    sealed class Event
}
