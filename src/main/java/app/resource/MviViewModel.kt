/*
 * Runs a model-view-intent loop: UI events pass through one buffered channel to handleUiEvent,
 * while internal events pass through another and are folded by reduce into successive states. Both
 * channels are drained on eventsDispatcher, and each reduced state is written to mutableState on
 * uiDispatcher. One-shot effects go out through a shared flow without replay. A side scope is
 * cancelled when state loses its last collector and replaced when collectors return.
 */
package app.resource

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.withNewJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import logging.Logger

public abstract class MviViewModel<State, UiEvent, InternalEvent, Effect>(
  initialStateProvider: StateProvider<State>,
  public val uiDispatcher: CoroutineContext,
  eventsDispatcher: CoroutineContext
) : ViewModel() {

  private var jobs: Array<Job> = emptyArray()

  private val uiEvents = Channel<UiEvent>(Channel.BUFFERED)
  private val internalEvents = Channel<InternalEvent>(Channel.BUFFERED)
  private val mutableState = MutableStateFlow(initialStateProvider())
  public val state: StateFlow<State> = mutableState

  /**
   * Without replay, late collectors never see past effects, and an effect emitted while nobody
   * collects is lost. The single extra slot with DROP_OLDEST keeps emit from suspending,
   * discarding the older effect when a slow collector falls behind.
   */
  private val mutableEffects = MutableSharedFlow<Effect>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  public val effects: SharedFlow<Effect> = mutableEffects

  protected fun emitEffect(effect: Effect, context: CoroutineContext = uiDispatcher) {
    viewModelScope.launch(context) {
      mutableEffects.emit(effect)
    }
  }

  /**
   * This [CoroutineExceptionHandler] prints the exception to [System.out].
   */
  protected open val exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler()

  /**
   * Handles a [UiEvent] given the current [State].
   */
  protected abstract fun handleUiEvent(uiEvent: UiEvent, currentState: State)

  /**
   * This [CoroutineScope] can be used to do work that should last as long as the model can be
   * observed. It will automatically be cancelled when [state] has no active collectors and recreated
   * when it gets collectors again.
   */
  protected var scope: CoroutineScope = viewModelScope.withNewJob()
    private set
  protected abstract fun reduce(internalEvent: InternalEvent, currentState: State): State

  /**
   * Wraps a fixed value so the state flow and the reduce chain start from the same object.
   */
  public constructor(initialState: State, uiDispatcher: CoroutineContext, eventsDispatcher: CoroutineContext,):
    this(ConstantStateProvider(initialState),uiDispatcher, eventsDispatcher)

  init {
    // Restart or cancel [scope] depending on whether [state] has collectors.
    viewModelScope.launch(eventsDispatcher) {
      // Only changes between zero and some collectors act here, so a second collector does not
      // restart scope. If nobody collects yet when this runs, the first value is false and scope
      // is cancelled until a collector appears.
      mutableState.subscriptionCount
        .map({ it > 0 })
        .distinctUntilChanged()
        .collect { if (it) restartScope() else cancelScope() }
    }

    viewModelScope.launch(eventsDispatcher) {
      uiEvents
        .consumeAsFlow()
        .collect { uiEvent ->
          handleUiEvent(uiEvent, state.value)
          Logger.log("@ --> uiEvent {$uiEvent.trimIndent()}")
        }

    }

    viewModelScope.launch (eventsDispatcher){
      internalEvents
        .consumeAsFlow()
        .scan(initialStateProvider()) { currentState, internalEvent ->
          val newState = reduce(internalEvent, currentState)
          Logger.log(
            """
                            --> $currentState
                            @ $internalEvent
                            <-- $newState
                            """.trimIndent()
          )
          Logger.log("--> $currentState")
          newState
        }
        .collect { state : State-> launch(uiDispatcher) { mutableState.value =state} }
    }
  }

  override fun onCleared() {
    jobs.forEach(Job::cancel)
    super.onCleared()
  }

  protected open fun restartScope() {
    // The old scope is cancelled before replacement so earlier work stops.
    scope.cancel()
    scope = viewModelScope.withNewJob()
  }

  protected open fun cancelScope() {
    // The cancelled scope stays assigned, so work launched on it is cancelled at once until
    // restartScope replaces it.
    scope.cancel()
  }

  /**
   * Sends [uiEvent] to [handleUiEvent], to possibly produce a new [mutableState].
   *
   * It can be called from any thread.
   */
  public fun sendUiEvent(uiEvent: UiEvent) {
    // The trySend result is ignored: once the buffer is full, events are dropped instead of
    // suspending the caller.
    uiEvents.trySend(uiEvent)
  }

  /**
   * Sends [internalEvent] to [reduce], to possibly produce a new [mutableState].
   */
  protected fun sendInternalEvent(internalEvent: InternalEvent) {
    internalEvents.trySend(internalEvent)
  }

  private inner class LoggingExceptionHandler
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      println("${this@MviViewModel::class.simpleName} CoroutineExceptionHandler got $exception")
    }
  }

  /**
   * Yields the initial [State].
   */
  public fun interface StateProvider<State> {
    public operator fun invoke(): State
  }

  public class ConstantStateProvider<State>(private val initialState: State) : StateProvider<State> {
    override fun invoke(): State = initialState
  }
}
