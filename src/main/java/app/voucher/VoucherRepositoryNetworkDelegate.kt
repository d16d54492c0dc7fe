/*
 * Fetches vouchers over the network for trips, one request per trip, run concurrently, and maps
 * each first response to a voucher.
 */
package app.voucher

import app.booking3.TripWithVoucherInfo
import app.datetime.formatAsDate
import app.voucher3.Voucher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class VoucherRepositoryNetworkDelegate(
    private val voucherService: VoucherService,
    private val voucherMapper: VoucherMapper
) {
    suspend fun fetchVoucher(pnrCode: String, flightNumber: String, date: String): Voucher {
        // Only the first response counts; a null or empty list falls back to the same mapping with
        // no response.
        return voucherService.fetchVouchers(pnrCode, date)?.firstOrNull()?.let { voucherResponse ->
            voucherMapper.toVoucherModel(pnrCode, flightNumber, voucherResponse)
        } ?: voucherMapper.toVoucherModel(pnrCode, flightNumber, null)
    }

    suspend fun processUnmatchedTripsInParallel(
        unmatchedTrips: List<TripWithVoucherInfo>
    ): List<Voucher> {
        // coroutineScope waits for every async child; if one fetch throws, the others are
        // cancelled and the exception propagates, so no partial list is returned.
        return coroutineScope {
            val deferredVouchers = unmatchedTrips.map { trip ->
                async {
                    fetchVoucher(
                        trip.pnr, trip.flightNumber, trip.pnrCreationDate.toDate().formatAsDate()
                    )
                }
            }
            deferredVouchers.awaitAll()
        }
    }
}
