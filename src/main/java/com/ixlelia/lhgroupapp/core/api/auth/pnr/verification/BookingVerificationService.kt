package com.ixlelia.lhgroupapp.core.api.auth.pnr.verification

import com.ixlelia.lhgroupapp.core.api.booking.PnrCredentials
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Checks booking code and names against the back end (PNR sign-in).
 */
interface BookingVerificationService {
    @POST("booking/verification")
    fun verify(@Body credentials: PnrCredentials): Single<BookingVerificationResponse>
}
