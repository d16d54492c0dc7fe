package app.fetch

import kotlin.math.min
import time.getTimestampMilliseconds

class FetchThrottle(
	private val maxInterval: Long,
	private val baseInterval: Long,
	private val timingProvider: () -> Long = ::getTimestampMilliseconds,
	initialStatus: FetchOutcome = FetchOutcome.Success
) {
	private var status: FetchOutcome = initialStatus
	private var failureCount: Int = 0

	enum class FetchOutcome { Success, Failure }

	// Returns the interval between requests.
	private fun currentInterval(): Long {
		// Linear backoff capped at maxInterval, e.g. base 1000 and three failures give 3000. A
		// success resets it to 0.
		return min(maxInterval, baseInterval * failureCount)
	}

	// Returns true if the last fetch failed and the backoff interval since lastFetch has not yet elapsed
	fun isThrottled(lastFetch: Long): Boolean {
		// With lastFetch 10000 and interval 3000, this stays true until the clock passes 13000.
		return status != FetchOutcome.Success && lastFetch + currentInterval() >= timingProvider.invoke()
	}

	// Updates the throttler with the last success/failure response
	fun updateStatus(status: FetchOutcome) {
		if (status == FetchOutcome.Success) {
			failureCount = 0
		} else if (status == FetchOutcome.Failure) {
			failureCount++
		}
		this.status = status
	}
}
