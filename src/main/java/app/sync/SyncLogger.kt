/*
 * Declares error, exception and message logging for sync, plus a flush.
 */
package app.sync

interface SyncLogger {
    fun logError(throwable: Throwable)
    fun logException(throwable: Throwable)
    fun logMessage(logMessage: String)
    fun flush()
}
