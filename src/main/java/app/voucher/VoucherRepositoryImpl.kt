/*
 * Keeps vouchers in a local table and fills it from the network. saveVouchers reads what is
 * stored, fetches only trips with no stored voucher in parallel through the delegate, and writes
 * the results back through the mapper. Reads go through the DAO and are mapped to domain vouchers.
 */
package app.voucher

import app.booking3.TripWithVoucherInfo
import app.data.source.VoucherSource
import app.voucher3.Voucher
import app.voucherdb.VoucherDao
import app.voucherdb.VoucherDBMapper

internal class VoucherRepositoryImpl(
    private val voucherDao: VoucherDao,
    private val voucherDBMapper: VoucherDBMapper,
    private val voucherRepositoryNetworkDelegate: VoucherRepositoryNetworkDelegate
) : VoucherSource {

    override suspend fun clearVouchers() {
        voucherDao.clearVouchers()
    }

    override suspend fun saveVouchers(tripsWithVoucher: List<TripWithVoucherInfo>) {
        val vouchers = getAll()

        // Trips already stored under the same pnr and flight number are skipped; a null stored
        // list means every trip is fetched.
        val unmatchedTrips = tripsWithVoucher.filterNot { trip ->
            vouchers?.any { voucher ->
                voucher.pnr == trip.pnr && voucher.flightNumber == trip.flightNumber
            } ?: false
        }

        // Every unmatched trip yields a voucher, even one with no network result, so once it is
        // stored, the same trip matches and is not fetched again on the next call.
        insertVouchers(voucherRepositoryNetworkDelegate.processUnmatchedTripsInParallel(unmatchedTrips))
    }

    override suspend fun fetchVoucher(
        pnr: String,
        flightNumber: String
    ): Voucher? {
        return voucherDao.getVoucherByPnr(pnr, flightNumber)?.let { voucherEntity ->
            voucherDBMapper.toVoucher(voucherEntity)
        }
    }

    override suspend fun insertVouchers(voucher: List<Voucher>) {
        voucherDao.insertVouchers(voucher.map(voucherDBMapper::toEntity))
    }

    suspend fun getAll(): List<Voucher>? {
        return voucherDao.getAll()?.map { voucherDBMapper.toVoucher(it) }
    }
}
