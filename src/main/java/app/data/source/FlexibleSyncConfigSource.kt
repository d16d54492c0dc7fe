/*
 * Extends MdsClient with an Observable stream of Airline lists, the only member declared here.
 */
package app.data.source

import app.booking3.Airline
import io.reactivex.rxjava3.core.Observable
import mds.MdsClient

interface FlexibleSyncConfigSource : MdsClient {
    fun observeConfigs(): Observable<List<Airline>>
}
