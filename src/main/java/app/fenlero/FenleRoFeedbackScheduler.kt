/*
 * Decides for each bound in a batch whether an after-flight feedback alarm should be set or
 * cleared. It then delegates to the injected BoundListener. Only bounds with a special-aircraft
 * booking are considered; other bounds are skipped and keep any existing alarm. The repository's
 * feedback count is collected with runBlocking, so the calling thread blocks for each bound.
 */
package app.fenlero

import app.booking3.Bound
import app.bounds.callback.BoundListener
import app.bounds.callback.BoundsBatchListener
import of.FeedbackRepository
import app.flight.status.ReservationStatus
import bookings.IrregularityStatusMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

internal class FenleRoFeedbackScheduler(
    private val fenleRoFeedbackAlarmScheduler: BoundListener,
    private val anomalyProvider: IrregularityStatusMapper,
    private val feedbackRepository: FeedbackRepository,
) : BoundsBatchListener {
    @Throws(InterruptedException::class)
    override fun onBoundsBatch(bounds: List<Bound>) {
        bounds.forEach { bound ->

            runBlocking {
                if (!bound.requiresFeedback()) return@runBlocking
                val lastSegment = bound.lastSegment
                val lastSegmentDepartureTime = lastSegment.departure.dateTime
                // first() waits for one emission of the count flow; any count above zero means
                // feedback was already given for this journey.
                val boundFeedbackExist = feedbackRepository.countFeedbacksByBound(bound.journeyId).first() > 0
                val anomalyExist = bound.flightBookings.any { anomalyProvider.resolveStatus(it) != ReservationStatus.NONE }

                when {
                    anomalyExist -> fenleRoFeedbackAlarmScheduler.onBoundSelected(bound)
                    !boundFeedbackExist -> {
                        // If that departure is already past, nothing is called and an existing
                        // alarm is left as it is.
                        if (lastSegmentDepartureTime.isAfterNow) {
                            fenleRoFeedbackAlarmScheduler.onBoundRescheduled(bound, lastSegmentDepartureTime)
                        }
                    }

                    else -> fenleRoFeedbackAlarmScheduler.onBoundSelected(bound)
                }
            }
        }
    }

    private fun Bound.requiresFeedback(): Boolean {
        return flightBookings.any { it.isSpecialAircraft }
    }
}
