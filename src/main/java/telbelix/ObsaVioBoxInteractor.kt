package telbelix

import app.booking3.Bound
import app.data.source.VoucherSource
import app.flight.bounds.GetCurrentBoundInteractor
import app.flight.phase.BoundPhaseMapper
import app.voucher3.Voucher
import boundphase.BoundPhase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * What the home screen's voucher box shows: the current bound, its phase now and the stored voucher of
 * the phase's flight; null while there is no current bound.
 */
class ObsaVioBoxInteractor(
    private val getCurrentBoundInteractor: GetCurrentBoundInteractor,
    private val boundPhaseMapper: BoundPhaseMapper,
    private val voucherRepository: VoucherSource,
) {

    fun observe(): Flow<ObsaVioBox?> = getCurrentBoundInteractor().map { bound ->
        bound?.let {
            val boundPhase = boundPhaseMapper.map(it)
            val flight = it.flightBookings.getOrNull(boundPhase.index)?.flight
            ObsaVioBox(it, boundPhase, flight?.let { f -> voucherRepository.fetchVoucher(it.tripPnr, f.number) })
        }
    }

    data class ObsaVioBox(val bound: Bound, val boundPhase: BoundPhase, val voucher: Voucher?)
}
