package app.sync2

/**
 * Represents the kinds of background synchronization commands.
 */
sealed class SyncCommand {

    /**
     * Non-interruptive start: executes a synchronization only if no synchronization
     * is in progress and the time constraint is satisfied.
     */
    data object SoftStart : SyncCommand()

    /**
     * Interruptive restart: forces a new synchronization immediately.
     */
    data object HardStart : SyncCommand()

    /**
     * Stops the current synchronization work without restarting.
     */
    data object Stop: SyncCommand()
}
