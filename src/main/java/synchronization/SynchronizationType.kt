package synchronization

/**
 * How a data synchronization was asked for: SOFT runs only when the data is stale and no sync is
 * running, HARD always runs.
 */
enum class SynchronizationType {
    SOFT, HARD
}
