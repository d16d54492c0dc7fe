/*
 * Declares the suspend Room queries on the Voucher table, whose rows are keyed by pnr and flight
 * number and are written with replace on conflict.
 */
package app.voucherdb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The stored vouchers (table `Voucher`).
 */
@Dao
interface VoucherDao {

    @Query("DELETE FROM Voucher")
    suspend fun clearVouchers()

    /**
     * Null when no row has both values.
     */
    @Query("SELECT * FROM Voucher WHERE pnr = :pnr AND flightNumber = :flightNumber LIMIT 1")
    suspend fun getVoucherByPnr(pnr: String, flightNumber: String): VoucherEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVouchers(vouchers: List<VoucherEntity>)

    @Query("SELECT * FROM Voucher")
    suspend fun getAll(): List<VoucherEntity>?
}
