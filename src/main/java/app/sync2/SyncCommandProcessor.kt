package app.sync2

import app.sync.SyncStalenessChecker
import Oz.l_2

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
     * Stop and any other command fall to l_2.m(); HardStart ignores both isInProgress and
     * staleness.
     */
    fun process(
        command: SyncCommand,
        isInProgress: Boolean,
    ): l_2<SyncCommand> = when (command) {
        SyncCommand.SoftStart -> resolveSoftStart(isInProgress)
        SyncCommand.HardStart -> l_2.k(command)
        else -> l_2.m()
    }

    private fun resolveSoftStart(isInProgress: Boolean): l_2<SyncCommand> {
        // isSyncStale is only consulted when nothing is in progress, because && short-circuits.
        val gate = !isInProgress && dataSynchronizationTimeConstraint.isSyncStale()

        return when {
            gate -> l_2.k(SyncCommand.SoftStart)
            else -> l_2.m()
        }
    }
}
