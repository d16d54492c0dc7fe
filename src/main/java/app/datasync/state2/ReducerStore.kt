package app.datasync.state2

import app.dispatch.DispatcherProvider
import app.locale2.lazyNone
import iA.b
import java.io.IOException
import logging.Logger

abstract class ReducerStore<State : Any, Event : Any>(coreSchedulers: DispatcherProvider) {
    /**
     * internalState is written by the reducer stream and by clear(), so each get and set is
     * synchronized.
     */
    @get:Synchronized
    @set:Synchronized
    protected lateinit var internalState: State
    private val disposables = Pz.b_2()
    private val stateRelay: nA.b_2<State> = nA.b_2.Y()
    /**
     * Lazy, so the pipeline is built and connected once and shared by every getState() subscriber.
     */
    private val stateStream: Lazy<Oz.h_2<State>> = lazyNone { createStateStream(coreSchedulers) }
    private val stateObservable: Lazy<Oz.h_2<State>> = lazyNone { createStateObservable() }

    fun getState(): Oz.h_2<State> = stateObservable.value

    /**
     * Pushing into the relay lets current subscribers see the reset; only assigning internalState
     * would not notify them.
     */
    fun clear() {
        internalState = defaultState()
        stateRelay.b(defaultState())
    }

    protected abstract fun events(): Oz.h_2<Event>

    protected abstract fun loadInitialState(): Oz.s_2<State>

    protected abstract fun reduce(oldState: State, event: Event): State

    @Throws(IOException::class)
    protected abstract fun persistState(state: State)

    protected abstract fun defaultState(): State

    private fun getStateStream(): Oz.h_2<State> = stateStream.value

    // Loads the initial state, then reduces every event into a new state; shared and connected once.
    private fun createStateStream(coreSchedulers: DispatcherProvider): Oz.h_2<State> =
        loadInitialState()
            .n { newState ->
                Oz.b_2.y {
                    // Events are subscribed only after this completes, so reduce never reads an
                    // uninitialized internalState.
                    internalState = newState
                }
            }
            .g(
                events().r0(coreSchedulers.computation)
            )
            .s {
                Logger.logV("#syncState event: $it")
            }
            .S {
                // Each event is reduced against the latest state, including one reset by clear().
                internalState = reduce(internalState, it)
                internalState
            }
            .s {
                // Called for every reduced state, before downstream subscribers receive it.
                persistState(it)
                Logger.logV("New #syncState: $it")
            }
            .g0()
            .also { disposables.b(it.A0()) }
            .m()

    // Emits the current state first, then reduced states, merged with states pushed by clear().
    private fun createStateObservable(): Oz.h_2<State> {
        // Emits the current state on subscription; internalState must already be set, or reading
        // the lateinit property throws.
        return Oz.h_2.N { internalState }
            .k(getStateStream())
            .U(stateRelay.R(Oz.a_2.LATEST))
    }
}
