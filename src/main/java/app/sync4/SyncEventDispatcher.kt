/*
 * Turns SyncLogger callbacks into SyncEvent values on the shared bus, stamping successes with the
 * provider's current time. Onboard menu events come from flush and logError, and booking events
 * come from logMessage and logException.
 */
package app.sync4

import app.datetime.CurrentDateTime
import app.sync.SyncLogger
import events.SyncEvent
import logging.Logger
import logging.ErrorLog

class SyncEventDispatcher(
    private val dataSyncEventBus: DataSyncEventBus,
    private val currentDateTimeProvider: CurrentDateTime
) : SyncLogger {

    private fun publishEvent(event: SyncEvent, logMessage: String? = null) {
        dataSyncEventBus.emit(event)
        // A null message, as from flush, skips logging.
        logMessage?.let { Logger.log(it) }
    }

    /**
     * Every error goes both to the bus and to ErrorLog.
     */
    private fun publishError(throwable: Throwable, event: SyncEvent) {
        dataSyncEventBus.emit(event)
        ErrorLog.report(throwable)
    }

    override fun flush() {
        publishEvent(SyncEvent.OnboardMenu.Synced(currentDateTimeProvider.now))
    }

    override fun logMessage(logMessage: String) {
        // The event holds only the time. The message text goes to Logger alone.
        publishEvent(SyncEvent.Booking.Synced(lastUpdate = currentDateTimeProvider.now), logMessage)
    }

    override fun logError(throwable: Throwable) {
        // logError and logException differ only in the event type they emit.
        publishError(throwable, SyncEvent.OnboardMenu.Failed(throwable))
    }

    override fun logException(throwable: Throwable) {
        publishError(throwable, SyncEvent.Booking.Failed(throwable))
    }
}
