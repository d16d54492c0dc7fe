package app.anomaly

import app.data.source.BookingLocalSource
import app.json.IdRequest
import Oz.b_2
import Oz.l_2
import storage.BoundAnomalyAcknowledgementStorage

class AnomalyAcknowledgementRepository(
    private val anomalyAcknowledgementDataStorage: BoundAnomalyAcknowledgementStorage
) : BookingLocalSource {

    /**
     * Acknowledgements whose ids are in idsToPreserve stay. Every other stored one is removed.
     */
    override fun deleteAllExcept(idsToPreserve: List<String>): b_2 =
        anomalyAcknowledgementDataStorage.removeAllExcept(idsToPreserve)

    /**
     * Writes an IdRequest for the id through the storage's save.
     */
    override fun deleteBooking(id: String): b_2 =
        anomalyAcknowledgementDataStorage.save(IdRequest(id))

    // Any stored acknowledgement for the id counts as existing
    override fun observeExists(id: String): l_2<Boolean> = anomalyAcknowledgementDataStorage
        .getById(id)
        .map { true }
}
