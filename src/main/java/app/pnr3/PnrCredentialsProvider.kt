package app.pnr3

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import app.pnr.Pnr
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Supplies stored PNR credentials and fetches PNR data for a given list.
 */
interface PnrCredentialsProvider {

    /**
     * Gets the list of [PNRCredentials].
     */
    fun getPnrCredentials(): Flowable<List<PNRCredentials>>

    fun getPnrDataStatus(): Completable

    /**
     * Fetches the PNR data for the given [authPnrData].
     */
    fun fetchPnrData(authPnrData: List<Pnr>): Completable
}
