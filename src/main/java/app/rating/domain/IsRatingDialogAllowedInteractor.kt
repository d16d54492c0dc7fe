/*
 * Decides whether the rating dialog may be shown for a trigger. The invoke method checks the
 * feature flag first, then the trigger's saved block date, and only then runs the check for that
 * trigger. The before-departure check takes the first bound and its first flight that has not yet
 * arrived. It rejects irregular flights and requires the current time to fall between fifteen
 * minutes before departure and arrival. Both date checks run on the IO dispatcher, and each
 * rejection is logged.
 */
package app.rating.domain

import app.datetime.CurrentDateTime
import app.config2.FeatureFlags2
import dispatchers.DispatcherProvider
import app.flight.bounds.GetBoundsInteractor
import logging.Logger
import kotlinx.coroutines.rx3.awaitFirstOrNull
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class IsRatingDialogAllowedInteractor(
    private val getBoundsInteractor: GetBoundsInteractor,
    private val ratingDialogPreferences: RatingDialogPreferences,
    private val currentDateTimeProvider: CurrentDateTime,
    private val featureConfig: FeatureFlags2,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * The checks short-circuit in order, so preferences are read only when the feature is enabled.
     */
    suspend operator fun invoke(trigger: RatingDialogTrigger): Boolean {
        if (!featureConfig.ratingDialogEnabled) {
            Logger.info("IsRatingDialogAllowedChecker - RatingDialog feature is not enabled")
            return false
        }

        if (!checkIfTriggerIsAllowed(trigger)) {
            Logger.info("IsRatingDialogAllowedChecker - RatingDialog is not allowed for blocked trigger: $trigger")
            return false
        }

        // The when covers every enum value, so a new trigger needs its own branch here.
        return when (trigger) {
            RatingDialogTrigger.BEFORE_DEPARTURE -> checkIfBeforeDepartureAllowed()
        }
    }

    private suspend fun checkIfBeforeDepartureAllowed(): Boolean = withContext(dispatcherProvider.io) {
        val time = currentDateTimeProvider.now
        // Only the first bound of the first emission is used; a missing or empty result leaves no
        // flight.
        val currentBound = getBoundsInteractor.getBounds().awaitFirstOrNull()
            ?.firstOrNull()
        // A flight already in the air still qualifies, because only its arrival has to be ahead of
        // now.
        val flight = currentBound?.flightBookings?.firstOrNull { time.isBefore(it.flight.arrival.time) }?.flight

        if (flight == null) {
            Logger.info("IsRatingDialogAllowedChecker - RatingDialog is not allowed due to missing upcoming flight")
            return@withContext false
        }

        // With feature13 on, U- or W-flagged flights anywhere in the bound block the dialog.
        // Otherwise only the chosen flight's cancellation and W flag count.
        val isBoundAllowed = if (featureConfig.feature13) {
            !currentBound.hasAnyFlightWithUFlag && !currentBound.hasAnyFlightWithWFlag
        } else {
            !flight.isCancelled && !flight.hasWFlag
        }

        if (!isBoundAllowed) {
            Logger.info("IsRatingDialogAllowedChecker - RatingDialog is not allowed due to flight(s) irregularities")
            return@withContext false
        }

        val departureTimeWithAdjustment = flight.departure.time.minusMinutes(OFFSET_IN_MINUTES)
        val arrivalTime = flight.arrival.time

        // For a 10:00 departure and 12:00 arrival, the window runs from 09:45 inclusive to 12:00
        // exclusive.
        val isWithinTimeFrame = (time.isAfter(departureTimeWithAdjustment) || time == departureTimeWithAdjustment) &&
            time.isBefore(arrivalTime)

        if (!isWithinTimeFrame) {
            Logger.info("IsRatingDialogAllowedChecker - RatingDialog is not allowed: time: $time, from: $departureTimeWithAdjustment, to: $arrivalTime")
            return@withContext false
        }

        return@withContext true
    }

    /**
     * Returns false only while a saved block date is now or later. A missing date, a past date, or
     * a failure to read or parse the date all return true.
     */
    private suspend fun checkIfTriggerIsAllowed(ratingDialogTrigger: RatingDialogTrigger) = withContext(dispatcherProvider.io) {
        val now = currentDateTimeProvider.now
        runCatching {
            ratingDialogPreferences.getSavedDate(ratingDialogTrigger.name)?.let {
                // This parses the stored string as ISO-8601; a malformed value throws, and the
                // failure branch then allows the dialog.
                val savedDate = DateTime.parse(it)
                return@withContext savedDate.isBefore(now)
            }
        }.onFailure {
            Logger.error(it, "IsRatingDialogAllowedChecker - Error when parsing the trigger block data.")
            // In case of error we want to allow to show dialog
            return@withContext true
        }

        // In case there is no saved date there is an attempt to show dialog
        return@withContext true
    }

    companion object {
        /**
         * Number of minutes before scheduled departure at which the rating window opens.
         */
        private const val OFFSET_IN_MINUTES = 15
    }
}
