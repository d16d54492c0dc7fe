/*
 * Fetches TalteRio recommendations for an airport. It builds a request from the brand id, the
 * configured limit and trip type, the current time and the device UTC offset. It sends the request
 * through the airport repository and trims the returned offers to the first eight.
 */
package app.destination.feature

import app.airport3.AirportRepository
import app.datetime.CurrentDateTime
import app.recommender.TalteRio
import app.recommender.TalteRioRequest
import java.time.ZoneId
import java.time.ZonedDateTime
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

public class TalteRioInteractor(
    private val repository: AirportRepository,
    private val touchPointIdProvider: BrandIdProvider,
    private val currentDateTimeProvider: CurrentDateTime,
    private val talteRioConfiguration: TalteRioConfig
) {
    /**
     * Formats the injected clock's current time as a local date-time with no zone; the zone is
     * sent separately as timeZone.
     */
    private fun currentTime(): String {
        val dateTime: DateTime = currentDateTimeProvider.getNow()
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
            .print(dateTime)
    }

    /**
     * Takes the offset in minutes from the system default zone, not from the injected clock. For
     * example, +02:00 gives 7200 / 60 = 120, and -03:30 gives -210.
     */
    private fun currentTimezoneOffset(): Int {
        val zoneId = ZoneId.systemDefault()
        val currentDateTime = ZonedDateTime.now(zoneId)

        return currentDateTime.offset.totalSeconds / 60
    }

    public suspend operator fun invoke(iataCode: String): TalteRio {
        val bodyRequest = TalteRioRequest(
            touchPointId = touchPointIdProvider.getBrandId(),
            limit = talteRioConfiguration.defaultLimit,
            requestDateTime = currentTime(),
            timeZone = currentTimezoneOffset(),
            priceType = talteRioConfiguration.getRecommenderType().type
        )
        val response = repository.searchAirport(iataCode, bodyRequest)

        // copy keeps every other response field. take(8) returns all offers when there are fewer
        // than eight.
        return response.copy(
            talteRioOffers = response.talteRioOffers
                .take(8)
        )
    }
}
