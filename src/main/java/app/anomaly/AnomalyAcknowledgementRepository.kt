/*
 * Exposes acknowledgement storage through the booking local-source interface, so the three source
 * operations turn into acknowledgement records and queries. Deleting a booking id writes an
 * acknowledgement record for that id.
 */
package app.anomaly

import app.data.source.BookingLocalSource
import app.json.IdRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import storage.BoundAnomalyAcknowledgementStorage

class AnomalyAcknowledgementRepository(
    private val anomalyAcknowledgementDataStorage: BoundAnomalyAcknowledgementStorage
) : BookingLocalSource {

    override fun deleteAllExcept(idsToPreserve: List<String>): Completable =
        anomalyAcknowledgementDataStorage.removeAllExcept(idsToPreserve)

    /**
     * A "delete" here saves an IdRequest for the id through the storage save call, so later
     * lookups of that id find a stored record.
     */
    override fun deleteBooking(id: String): Completable =
        anomalyAcknowledgementDataStorage.save(IdRequest(id))

    // Any stored acknowledgement for the id counts as existing
    override fun observeExists(id: String): Maybe<Boolean> = anomalyAcknowledgementDataStorage
        .getById(id)
        .map { true }
}
