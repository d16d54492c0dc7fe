package app.sync2

import app.sync.SyncStalenessChecker
import io.reactivex.rxjava3.core.Maybe

/**
 * Processes incoming synchronization commands and determines
 * when a new sync operation should be triggered.
 *
 * It ensures:
 * - Hard start is always passed on immediately.
 * - Soft start only runs if no synchronization is in progress and data is stale.
 * - Any other command emits nothing.
 */
class SyncCommandProcessor(
    private val dataSynchronizationTimeConstraint: SyncStalenessChecker,
) {
    /**
     * Stop and any other command fall to Maybe.empty(); HardStart ignores both isInProgress and
     * staleness.
     */
    fun process(
        command: SyncCommand,
        isInProgress: Boolean,
    ): Maybe<SyncCommand> = when (command) {
        SyncCommand.SoftStart -> resolveSoftStart(isInProgress)
        SyncCommand.HardStart -> Maybe.just(command)
        else -> Maybe.empty()
    }

    private fun resolveSoftStart(isInProgress: Boolean): Maybe<SyncCommand> {
        // isSyncStale is only consulted when nothing is in progress, because && short-circuits.
        val gate = !isInProgress && dataSynchronizationTimeConstraint.isSyncStale()

        return when {
            gate -> Maybe.just(SyncCommand.SoftStart)
            else -> Maybe.empty()
        }
    }
}
