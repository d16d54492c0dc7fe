/*
 * Keeps, for each screen, the last time its sync error was dismissed, held in a serialized
 * BehaviorSubject so callers can read the current value or observe changes. A subject is created
 * the first time a screen is observed or dismissed, and a screen with no subject reads as epoch
 * zero. clear drops every subject, so earlier observers get no further updates.
 */
package app.datasync2

import app.datetime.CurrentDateTime
import datasync.notification.DismissDataSyncErrorStore
import datasync.notification.Screen
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.ConcurrentHashMap
import org.joda.time.DateTime

class ScreenDismissDateTimeStore(private val currentDateTimeProvider: CurrentDateTime) :
    DismissDataSyncErrorStore {

    private val timesByScreen = ConcurrentHashMap<Screen, Subject<DateTime>>()

    override fun observeDismissedAt(screen: Screen): Flowable<DateTime> {
        // A screen first seen here starts at epoch zero because getDismissedAt finds no subject;
        // LATEST keeps only the newest time for slow consumers.
        val subject = timesByScreen.computeIfAbsent(screen) { toSerializedSubject(getDismissedAt(screen)) }

        return subject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun dismiss(screen: Screen) {
        val now = currentDateTimeProvider.now

        // putIfAbsent lets the first dismissal seed the subject with now atomically; otherwise the
        // existing subject emits now to its observers.
        val existing = timesByScreen.putIfAbsent(screen, toSerializedSubject(now))
        if (existing != null) {
            existing.onNext(now)
        }
    }

    override fun getDismissedAt(screen: Screen): DateTime {
        // Every stored subject has a value, so blockingFirst returns it at once.
        return timesByScreen[screen]?.blockingFirst(DateTime(0L))
            ?: DateTime(0L)
    }

    override fun clear() {
        timesByScreen.clear()
    }
}
