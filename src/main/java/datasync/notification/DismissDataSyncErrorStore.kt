/*
 * Keeps, per screen, when the sync error was last dismissed, and streams those times so dismissals
 * can be checked again.
 */
package datasync.notification

import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

interface DismissDataSyncErrorStore {

    fun observeDismissedAt(screen: Screen): Flowable<DateTime>
    fun dismiss(screen: Screen)
    fun getDismissedAt(screen: Screen): DateTime
    fun clear()
}
