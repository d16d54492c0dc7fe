/*
 * Mirrors lifecycle callbacks into the foreground-state store: start and resume mark the app as in
 * the foreground, and pause marks it as not.
 */
package app.lifecycle2

import activity.lifecycle.BaseForegroundListener
import foreground.ApplicationForegroundStateDataStore

class AppForegroundStateListener(
    private val applicationForegroundStateDataStore: ApplicationForegroundStateDataStore
) : BaseForegroundListener() {
    override fun onStarted() {
        applicationForegroundStateDataStore.setInForeground(true)
    }

    override fun onResumed() {
        applicationForegroundStateDataStore.setInForeground(true)
    }

    /**
     * This is the only place where this class writes false.
     */
    override fun onPaused() {
        applicationForegroundStateDataStore.setInForeground(false)
    }
}
