/*
 * Saves and clears a FennoZa list through FennoZaRepository, mapping each item to FennoZaDb first.
 * Both suspend functions await the Rx result and log failures instead of throwing them, so callers
 * never see a storage error. Coroutine cancellation is still rethrown so that it stops the caller.
 */
package app.vallevel

import app.booking.model.FennoZa
import app.data.source.FennoZaSource
import logging.Logger
import kotlinx.coroutines.rx3.await
import fennoza.db.FennoZaDb
import fennoza.db.FennoZaDbMapper
import fennoza.db.FennoZaRepository
import java.util.concurrent.CancellationException

internal class ValleVelRepositoryImpl(
    private val fennoZaDao: FennoZaRepository,
    private val fennoZaDBMapper: FennoZaDbMapper
) : FennoZaSource {

    private fun toDBList(valleVel: List<FennoZa>): List<FennoZaDb> {
        return valleVel.map { fennoZa -> fennoZaDBMapper.toFennoZaDb(fennoZa) }
    }

    override suspend fun clearValleVel() {
        // The onFailure blocks run in order, so cancellation is rethrown before the logging block
        // can record it as an ordinary error.
        runCatching { fennoZaDao.deleteValleVel().await() }
            .onFailure { if (it is CancellationException) throw it }
            .onSuccess { Logger.info("Successfully deleted all ValleVel") }
            .onFailure { throwable -> Logger.info("Error when deleting all ValleVel: $throwable") }
    }

    override suspend fun saveValleVel(valleVel: List<FennoZa>) {
        // Mapping runs inside runCatching, so a mapper exception is logged the same way as a
        // storage failure.
        runCatching { fennoZaDao.saveValleVel(toDBList(valleVel)).await() }
            .onFailure { if (it is CancellationException) throw it }
            .onSuccess { Logger.info("Successfully persisted $valleVel in temporary storage database") }
            .onFailure { throwable ->
                Logger.info("Error when persisting $valleVel in temporary storage database: $throwable")
            }
    }
}
