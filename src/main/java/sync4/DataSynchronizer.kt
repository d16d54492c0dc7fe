/*
 * Runs data synchronization as one serial pipeline of commands. The request methods push
 * SoftStart, HardStart or Stop into a subject. The pipeline, started at construction, moves each
 * command to dbIO and lets SyncCommandProcessor drop or pass it based on the running flag. It then
 * handles the latest command with switchMapCompletable, so a newer command cancels the previous
 * one's work. A start marks the sync running, starts the lifecycle listeners, syncs for the first
 * auth state and stops the listeners. Outcomes are published as SyncState values through
 * observeSyncState.
 */
package sync4

import app.dispatch.DispatcherProvider
import app.sync2.SyncCommand
import app.sync2.SyncCommandProcessor
import app.sync4.DataSyncEventBus
import auth.AuthState
import auth.AuthStateStream
import synchronization.DataSynchronizationSteps
import events.SyncEvent
import synchronization.SynchronizationType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.ErrorLog
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

class DataSynchronizer(
    private val authStateProvider: AuthStateStream,
    private val schedulers: DispatcherProvider,
    private val lifecycleNotifier: LifecycleEventNotifier,
    private val dataSyncEventBus: DataSyncEventBus,
    private val dataSynchronizationSteps: DataSynchronizationSteps,
    private val commandExecutionChecker: SyncCommandProcessor,
) {

    private var running = AtomicBoolean(false)
    private val commandSubject = PublishSubject.create<SyncCommand>().toSerialized()
    private val stateSubject = PublishSubject.create<SyncState>().toSerialized()
    /**
     * Subscribed at construction, so commands are handled from then on. Per-command errors are
     * swallowed in switchToSync, so only a failure elsewhere, such as in the checker, ends it;
     * after that, commands reach no observer.
     */
    private val subscription = commandSubject
        .observeOn(schedulers.dbIO)
        .filterSyncCommands()
        .switchToSync()
        .doOnTerminate { ErrorLog.report(RuntimeException("Data synchronization terminated!")) }
        .subscribe({ }) {
            ErrorLog.report(it)
            emitSyncError(it)
        }

    private fun notifyLifecycleStart(): Completable = lifecycleNotifier.startAllListeners().onErrorComplete()

    private fun notifyLifecycleStop(): Completable = lifecycleNotifier.stopAllListeners().onErrorComplete()

    private fun markStarted() {
        running.set(true)
        dataSyncEventBus.emit(SyncEvent.SynchronizationStart)
    }

    private fun markStopped() {
        running.set(false)
        dataSyncEventBus.emit(SyncEvent.SynchronizationStop)
    }

    /**
     * Sync errors are reported as SyncState.Error and then dropped, so the listener stop after
     * them runs whether the sync succeeded or failed.
     */
    private fun AuthState.syncForAuthState(type: SynchronizationType): Completable {
        return dataSynchronizationSteps.sync(state = this, type = type)
            .stopOnError().onErrorComplete()
            .andThen(notifyLifecycleStop())
    }

    fun requestHardRefresh() {
        commandSubject.onNext(SyncCommand.HardStart)
    }

    fun requestSoftRefresh() {
        commandSubject.onNext(SyncCommand.SoftStart)
    }

    /**
     * firstElement takes only the current auth state. If the stream completes empty, nothing is
     * synced and no SyncState is emitted.
     */
    private fun refreshData(type: SynchronizationType): Completable = firstAuthState().flatMapCompletable {
        notifyLifecycleStart().andThen(it.syncForAuthState(type))
    }

    private fun Completable.stopOnError() = this@stopOnError.doOnComplete { emitFinished() }.doOnError {
        ErrorLog.report(it)
        emitSyncError(it)
    }

    private fun Observable<SyncCommand>.switchToSync() =
        this.switchMapCompletable { command -> command.handleCommand().onErrorComplete() }

    private fun SyncCommand.handleCommand() = when (this) {
        SyncCommand.SoftStart -> runSyncForType(SynchronizationType.SOFT)
        SyncCommand.HardStart -> runSyncForType(SynchronizationType.HARD)
        SyncCommand.Stop -> stopSync()
    }

    /**
     * doOnTerminate does not run when switchMapCompletable disposes this for a newer command. In
     * that case the flag is left to the next command's markStarted or markStopped.
     */
    private fun runSyncForType(refreshType: SynchronizationType): Completable =
        Completable.fromAction { markStarted() }
            .andThen(
                refreshData(refreshType).doOnTerminate { markStopped() }
            )

    private fun stopSync(): Completable = Completable.fromAction { markStopped() }

    private fun firstAuthState(): Maybe<AuthState> {
        return authStateProvider.getAuthStates().firstElement()
    }

    private fun emitSyncError(throwable: Throwable) {
        stateSubject.onNext(SyncState.Error(throwable))
    }

    private fun emitFinished() {
        stateSubject.onNext(SyncState.Finished)
    }

    fun requestStop() {
        commandSubject.onNext(SyncCommand.Stop)
    }

    fun observeSyncState(): Observable<SyncState> {
        // A PublishSubject gives each subscriber only the states emitted after it subscribes.
        return stateSubject
            .doOnNext { Logger.log("Sync result: $it") }
            .observeOn(schedulers.networkIO)
    }

    // The checker decides, knowing whether a sync is running, which commands pass.
    private fun Observable<SyncCommand>.filterSyncCommands(): Observable<SyncCommand> {
        // An empty Maybe drops the command. The flag is read when the command reaches dbIO.
        return this.flatMapMaybe { command ->
            commandExecutionChecker.process(command, running.get())
        }
    }

    sealed class SyncState {
        data class Error(val throwable: Throwable) : SyncState()
        data object Finished : SyncState()
    }
}
