package sync

import app.dispatch.DispatcherProvider
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

/**
 * Reads the last successful booking sync and boarding-pass sync times from SyncStatePersister. It
 * emits the earlier of the two as one Single, subscribed on the diskIO scheduler.
 */
class LastSyncTimeProvider internal constructor(
    private val syncStatePersister: SyncStatePersister,
    private val coreSchedulers: DispatcherProvider,
) {

    // The overall last sync time is the earlier of the two last-success times.
    private fun reduceEarliest(
        bookingLastSuccess: DateTime,
        boardingPassLastSuccess: DateTime
    ): DateTime {
        // The list always has two items, so reduce never meets the empty case. For example,
        // booking 10:00 and boarding pass 09:00 give 09:00; equal times return the second.
        return listOf(bookingLastSuccess, boardingPassLastSuccess).reduce(this::earlier)
    }

    private fun earlier(one: DateTime, two: DateTime): DateTime {
        return if (one.isBefore(two)) one else two
    }

    fun lastSyncTimes(): Single<DateTime> {
        // zip waits for both reads; if either one errors, the result errors too.
        return Single.zip(
            syncStatePersister.observeLastSuccess(SyncDataType.BOOKING),
            syncStatePersister.observeLastSuccess(SyncDataType.BOARDING_PASS),
            this::reduceEarliest,
        ).subscribeOn(coreSchedulers.diskIO)
    }
}
