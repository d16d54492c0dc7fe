package sync4

import app.dispatch.DispatcherProvider
import app.sync2.SyncCommand
import app.sync2.SyncCommandProcessor
import app.sync4.DataSyncEventBus
import auth.AuthState
import auth.AuthStateStream
import synchronization.DataSynchronizationSteps
import synchronization.SyncEvent
import synchronization.SynchronizationType
import Oz.b_2
import Oz.l_2
import Oz.o_2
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

    /**
     * Read by filterSyncCommands; true from markStarted until markStopped.
     */
    private var running = AtomicBoolean(false)
    private val commandSubject = nA.b_2.Y<SyncCommand>().W()
    private val stateSubject = nA.b_2.Y<SyncState>().W()
    private val subscription = commandSubject
        .G(schedulers.getDbIO())
        .filterSyncCommands()
        .switchToSync()
        .w { ErrorLog.report(RuntimeException("Data synchronization terminated!")) }
        .I({ }) {
            // A failure reaching here is also published as SyncState.Error so requestSync callers
            // fail instead of waiting.
            ErrorLog.report(it)
            emitSyncError(it)
        }

    private fun notifyLifecycleStart(): b_2 = lifecycleNotifier.startAllListeners().D()

    private fun notifyLifecycleStop(): b_2 = lifecycleNotifier.stopAllListeners().D()

    private fun markStarted() {
        running.set(true)
        dataSyncEventBus.emit(SyncEvent.Started)
    }

    private fun markStopped() {
        running.set(false)
        dataSyncEventBus.emit(SyncEvent.Stopped)
    }

    /**
     * notifyLifecycleStop is chained after the sync steps and their stopOnError handling.
     */
    private fun AuthState.syncForAuthState(type: SynchronizationType): b_2 {
        return dataSynchronizationSteps.sync(state = this, type = type)
            .stopOnError().D()
            .f(notifyLifecycleStop())
    }

    fun requestHardRefresh() {
        commandSubject.b(SyncCommand.HardStart)
    }

    fun requestSoftRefresh() {
        commandSubject.b(SyncCommand.SoftStart)
    }

    private fun refreshData(type: SynchronizationType): b_2 = firstAuthState().i {
        notifyLifecycleStart().f(it.syncForAuthState(type))
    }

    /**
     * Success publishes Finished, and failure is reported and publishes Error; requestSync
     * completes or fails on these.
     */
    private fun b_2.stopOnError() = this@stopOnError.s { emitFinished() }.t {
        ErrorLog.report(it)
        emitSyncError(it)
    }

    private fun o_2<SyncCommand>.switchToSync() =
        this.Q { command -> command.handleCommand().D() }

    private fun SyncCommand.handleCommand() = when (this) {
        SyncCommand.SoftStart -> runSyncForType(SynchronizationType.SOFT)
        SyncCommand.HardStart -> runSyncForType(SynchronizationType.HARD)
        // Stop only clears the flag and emits Stopped; it does not call the lifecycle stop
        // listeners.
        SyncCommand.Stop -> stopSync()
    }

    /**
     * markStarted runs before the refresh so the filter sees a running sync; markStopped is
     * attached to the refresh.
     */
    private fun runSyncForType(refreshType: SynchronizationType): b_2 =
        b_2.y { markStarted() }
            .f(
                refreshData(refreshType).w { markStopped() }
            )

    private fun stopSync(): b_2 = b_2.y { markStopped() }

    private fun firstAuthState(): l_2<AuthState> {
        return authStateProvider.getAuthStates().B()
    }

    private fun emitSyncError(throwable: Throwable) {
        stateSubject.b(SyncState.Error(throwable))
    }

    private fun emitFinished() {
        stateSubject.b(SyncState.Finished)
    }

    fun requestStop() {
        commandSubject.b(SyncCommand.Stop)
    }

    fun observeSyncState(): o_2<SyncState> {
        // Every result is logged before delivery; all requestSync callers share this one stream.
        return stateSubject
            .l { Logger.log("Sync result: $it") }
            .P(schedulers.getNetworkIO())
    }

    // The checker decides, knowing whether a sync is running, which commands pass.
    private fun o_2<SyncCommand>.filterSyncCommands(): o_2<SyncCommand> {
        return this.x { command ->
            commandExecutionChecker.process(command, running.get())
        }
    }

    sealed class SyncState {
        data class Error(val throwable: Throwable) : SyncState()
        data object Finished : SyncState()
    }
}
