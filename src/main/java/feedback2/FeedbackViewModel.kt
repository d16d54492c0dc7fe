/*
 * Turns popup events into effects without keeping any state. The state type is Unit, so reduce has
 * nothing to change, and handleUiEvent maps each event to its matching effect through emitEffect.
 */
package feedback2

import dispatchers.DispatcherProvider
import app.resource.MviViewModel

//No state
typealias FeedbackState = Unit

class FeedbackViewModel(
    dispatcherProvider: DispatcherProvider
) : MviViewModel<FeedbackState, FeedbackEvent, FeedbackState, FeedbackEffect>(
    initialState = Unit,
    eventsDispatcher = dispatcherProvider.io,
    uiDispatcher = dispatcherProvider.default
) {
    override fun reduce(event: FeedbackState, state: FeedbackState){}

    /**
     * The state is never read; the mapping is one-to-one, so a new event needs its own branch
     * here.
     */
    override fun handleUiEvent(uiEvent: FeedbackEvent, state: FeedbackState) {
        when (uiEvent) {
            FeedbackEvent.OnPersistSelected -> {
                emitEffect(FeedbackEffect.PersistFeedback)
            }
            FeedbackEvent.OnDiscardSelected -> {
                emitEffect(FeedbackEffect.DiscardFeedback)
            }
            FeedbackEvent.OnClickOutside -> {
                emitEffect(FeedbackEffect.DismissDialog)
            }
        }
    }
}
