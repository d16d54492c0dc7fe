package app.datasync.state2

import app.dispatch.DispatcherProvider
import app.locale2.lazyNone
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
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
    private val disposables = CompositeDisposable()
    private val stateRelay: PublishSubject<State> = PublishSubject.create()
    /**
     * Lazy, so the pipeline is built and connected once and shared by every getState() subscriber.
     */
    private val stateStream: Lazy<Flowable<State>> = lazyNone { createStateStream(coreSchedulers) }
    private val stateObservable: Lazy<Flowable<State>> = lazyNone { createStateObservable() }

    fun getState(): Flowable<State> = stateObservable.value

    /**
     * Pushing into the relay lets current subscribers see the reset; only assigning internalState
     * would not notify them.
     */
    fun clear() {
        internalState = defaultState()
        stateRelay.onNext(defaultState())
    }

    protected abstract fun events(): Flowable<Event>

    protected abstract fun loadInitialState(): Single<State>

    protected abstract fun reduce(oldState: State, event: Event): State

    @Throws(IOException::class)
    protected abstract fun persistState(state: State)

    protected abstract fun defaultState(): State

    private fun getStateStream(): Flowable<State> = stateStream.value

    // Loads the initial state, then reduces every event into a new state; shared and connected once.
    private fun createStateStream(coreSchedulers: DispatcherProvider): Flowable<State> =
        loadInitialState()
            .flatMapCompletable { newState ->
                Completable.fromAction {
                    // Events are subscribed only after this completes, so reduce never reads an
                    // uninitialized internalState.
                    internalState = newState
                    stateRelay.onNext(newState)
                }
            }
            .andThen(
                events().subscribeOn(coreSchedulers.computation)
            )
            .doOnNext {
                Logger.logV("#syncState event: $it")
            }
            .map {
                // Each event is reduced against the latest state, including one reset by clear().
                internalState = reduce(internalState, it)
                internalState
            }
            .doOnNext {
                // Called for every reduced state, before downstream subscribers receive it.
                persistState(it)
                Logger.logV("New #syncState: $it")
            }
            .publish()
            .also { disposables.add(it.connect()) }
            .distinctUntilChanged()

    // Emits the current state first, then reduced states, merged with states pushed by clear().
    private fun createStateObservable(): Flowable<State> {
        // Emits the current state on subscription once loaded; before that, the loaded state
        // arrives through the relay, subscribed first so that a load ending meanwhile is not missed.
        return stateRelay.toFlowable(BackpressureStrategy.LATEST)
            .mergeWith(
                Flowable.defer {
                    if (this::internalState.isInitialized) Flowable.just(internalState) else Flowable.empty()
                }
                    .concatWith(getStateStream())
            )
    }
}
