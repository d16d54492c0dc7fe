/*
 * Reports whether the local store has any trip for the PNR, using only the first emitted list.
 * Failures other than cancellation count as not found.
 */
package app.pnr

import app.data.source.TripLocalSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx3.awaitFirstOrDefault

class PnrExistsInteractor(
    private val repository: TripLocalSource
) {
    suspend fun checkPnrExists(pnr: String): Boolean {
        return try {
            // If the source completes without emitting, the empty default is used, so the result
            // is false.
            repository.observeTripsByPnrs(listOf(pnr)).awaitFirstOrDefault(emptyList()).isNotEmpty()
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of turning into false.
            throw e
        } catch (t: Throwable) {
            false
        }
    }
}
