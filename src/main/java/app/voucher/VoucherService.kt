/*
 * Retrofit endpoint that fetches voucher responses for a booking code and a formatted date, both
 * sent as path segments.
 */
package app.voucher

import com.ixlelia.lhgroupapp.core.repository.voucher.VoucherResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface VoucherService {

    @GET("pnr/me/{pnrCode}/{date}")
    suspend fun fetchVouchers(
        @Path("pnrCode") pnrCode: String,
        @Path("date") date: String
    ): List<VoucherResponse>?
}
