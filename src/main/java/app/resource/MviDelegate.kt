package app.resource

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The state, events and effects of one screen part, run in the scope of the view model that owns
 * it. Like MviViewModel, the work of restartScope starts when [state] gets its first collector.
 */
abstract class MviDelegate<State, UiEvent, Effect>(
    private val coroutineScope: CoroutineScope,
    initialState: State,
) {
    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<State> = mutableState

    /**
     * No replay and one slot that drops the oldest, so sending never suspends; an effect sent
     * while nobody collects is lost.
     */
    private val mutableEffects = MutableSharedFlow<Effect>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val effects: SharedFlow<Effect> = mutableEffects

    init {
        coroutineScope.launch {
            mutableState.subscriptionCount
                .map { it > 0 }
                .distinctUntilChanged()
                .collect { if (it) restartScope() }
        }
    }

    /**
     * Handles [uiEvent] given the current state.
     */
    abstract fun handleEvent(uiEvent: UiEvent, state: State)

    fun sendUiEvent(uiEvent: UiEvent) = handleEvent(uiEvent, state.value)

    /** Reports an uncaught error of the work the delegate launches, as MviViewModel's handler does. */
    protected open val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        println("${javaClass.simpleName} CoroutineExceptionHandler got $exception")
    }

    /**
     * Called each time [state] goes from no collectors to some; reloads what the state shows.
     */
    protected open fun restartScope() {
    }

    protected fun setState(newState: State) {
        mutableState.value = newState
    }

    protected fun sendEffect(effect: Effect) {
        mutableEffects.tryEmit(effect)
    }
}
