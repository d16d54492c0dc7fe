package app.resource

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A view model whose state changes only through [reduce]: events are reduced one at a time, in the
 * order they were sent, on [eventDispatcher], and each new state is published on [uiDispatcher].
 */
abstract class BaseViewModel<State, Event, Effect>(
    initialState: State,
    private val uiDispatcher: CoroutineContext = Dispatchers.Main,
    eventDispatcher: CoroutineContext = Dispatchers.Default,
) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<State> = mutableState

    /**
     * No replay and one slot that drops the oldest, so an effect sent while nobody collects is
     * lost.
     */
    private val mutableEffects = MutableSharedFlow<Effect>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val effects: SharedFlow<Effect> = mutableEffects

    private val events = Channel<Event>(Channel.UNLIMITED)

    init {
        viewModelScope.launch(eventDispatcher) {
            // The reducer's own result is carried to the next event, so an event never sees a
            // state that has not been published yet as stale.
            var current = initialState
            for (event in events) {
                current = reduce(current, event)
                val published = current
                withContext(uiDispatcher) { mutableState.value = published }
            }
        }
    }

    /**
     * Returns the state after [event]; may start side effects that send further events.
     */
    protected abstract fun reduce(state: State, event: Event): State

    fun sendEvent(event: Event) {
        events.trySend(event)
    }

    /**
     * The screen's entry point for its events; same as [sendEvent].
     */
    fun onEvent(event: Event) = sendEvent(event)

    protected fun sendEffect(effect: Effect) {
        viewModelScope.launch(uiDispatcher) { mutableEffects.emit(effect) }
    }
}
