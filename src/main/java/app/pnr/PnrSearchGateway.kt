package app.pnr

import Oz.b_2

interface PnrSearchGateway {
    /**
     * Looks up all the given PNRs in a single call.
     */
    fun searchPnrs(pnrs: List<String>): b_2
}
