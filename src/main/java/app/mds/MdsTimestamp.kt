/*
 * Pairs an update-needed flag with the server's data timestamp, which may be null.
 */
package app.mds

data class MdsTimestamp(
    val shouldUpdate: Boolean, val serverDataTimestamp: String?
)
