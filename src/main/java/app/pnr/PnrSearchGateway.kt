/*
 * Contract for searching several PNRs at once. The result signals only completion or failure.
 */
package app.pnr

import io.reactivex.rxjava3.core.Completable

interface PnrSearchGateway {
    fun searchPnrs(pnrs: List<String>): Completable
}
