/*
 * Sync states carried by TripMetadata.
 */
package trip

enum class SyncStatus {
    NOT_YET_SYNCHRONIZED,
    AT_LEAST_ONCE_SYNCHRONIZED,
    TOO_OLD_TO_SYNCHRONIZE,
    CANCELLED
}
