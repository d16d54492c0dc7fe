package app.startup

import logging.ErrorLog
import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener

/**
 * Component of chain of responsibility used to handle app initialization.
 */
abstract class StartupItem {

    /**
     * Must be set through setTechnicalTracker before handle or onError runs, otherwise the
     * lateinit access throws.
     */
    private lateinit var technicalTracker: TrackingListener

    /**
     * Handle initialization on this class.
     * @return true if startup item handled result; false if it wants to pass handling to next item.
     */
    open suspend fun handle(): Boolean {
        technicalTracker.onEvent(AnalyticsEvent.StartupComponentExecuteEvent(javaClass.simpleName))
        // By default an item never claims the entry point, so the chain moves on to the next item.
        return false
    }

    /**
     * Handle error event.
     * Default implementation reports error and fires tracker event.
     * @param throwable error that occurred on [StartupItem.handle] call.
     */
    open fun onError(throwable: Throwable) {
        ErrorLog.report(StartupItemException(this, throwable))
        technicalTracker.onEvent(AnalyticsEvent.StartupComponentFailureEvent(javaClass.simpleName))
    }

    /** Inject tracker. */
    fun setTechnicalTracker(technicalTracker: TrackingListener) {
        this.technicalTracker = technicalTracker
    }

    /**
     * Wraps the cause so the report names the failing item's class.
     */
    private class StartupItemException(
        startItem: StartupItem,
        root: Throwable
    ) : Exception("[StartupItem] Error occurred when executing ${startItem.javaClass.simpleName} startup item", root)
}
