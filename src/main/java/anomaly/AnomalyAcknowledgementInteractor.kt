/*
 * Tracks anomaly acknowledgements through a booking local source: acknowledging deletes the
 * booking with that id, and the acknowledged check turns an existence stream into a Single that
 * falls back to false on any error.
 */
package anomaly

import app.data.source.BookingLocalSource
import io.reactivex.rxjava3.functions.Function

class AnomalyAcknowledgementInteractor(
    private val anomalyAcknowledgementRepository: BookingLocalSource
) {

    fun acknowledge(id: String) = anomalyAcknowledgementRepository.deleteBooking(id)

    /**
     * Delegates unchanged, so which ids count as preserved, and what an empty list does, is
     * decided entirely by the local source.
     */
    fun deleteAllExcept(idsToPreserve: List<String>) =
        anomalyAcknowledgementRepository.deleteAllExcept(idsToPreserve)

    /**
     * Checks if a anomaly has been acknowledged
     * @param id anomaly
     * @return true if acknowledged, false otherwise
     */
    fun isAcknowledged(id: String) =
        anomalyAcknowledgementRepository.observeExists(id)
            .map(AcknowledgedToTrueMapper())
            .toSingle()
            .onErrorReturnItem(false)

}

/**
 * Ignores its input, so any emitted value, false included, yields true and only an emission
 * decides acknowledgement.
 */
private class AcknowledgedToTrueMapper : Function<Boolean, Boolean> {
    override fun apply(it: Boolean) = true
}
