/*
 * Decides whether a failed refresh may be retried, going by the throwable's type alone.
 */
package app.error

import com.ixlelia.lhgroupapp.domain.exception.boardingpass.BoardingPassRefreshException
import com.ixlelia.lhgroupapp.domain.exception.trip.TripsFailedToRefreshException
import java.io.IOException

class RefreshErrorFilter {
    /**
     * Subclasses of the listed types also match; any other throwable yields false.
     */
    fun isRetryable(throwable: Throwable): Boolean =
        when (throwable) {
            is IOException -> true
            is TripsFailedToRefreshException -> true
            is BoardingPassRefreshException -> true
            else -> false
        }
}
