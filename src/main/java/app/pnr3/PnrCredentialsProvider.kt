package app.pnr3

import Oz.b_2
import Oz.h_2
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import pnr.Pnr

/**
 * Supplies stored PNR credentials and fetches PNR data for a given list.
 */
interface PnrCredentialsProvider {

    /**
     * Gets the list of [PNRCredentials].
     */
    fun getPnrCredentials(): h_2<List<PNRCredentials>>

    fun getPnrDataStatus(): b_2

    /**
     * Fetches the PNR data for the given [authPnrData].
     */
    fun fetchPnrData(authPnrData: List<Pnr>): b_2
}
