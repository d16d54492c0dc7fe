/*
 * Loads the bundled airline list from the asset file init/airlines.json rather than the network.
 * It parses the file with the file cache's JSON adapter and converts the result with the same
 * mapper type that AirlineApiSource uses. Reading is deferred into Single.fromCallable, so the
 * file is read on the disk scheduler only once a subscriber arrives.
 */
package app.airline2

import app.airline.api.AirlineMapped
import app.airline.api.AirlineResponseMapper
import app.dispatch.DispatcherProvider
import app.locale4.FileCache
import com.ixlelia.lhgroupapp.core.api.airline.AirlineResponse
import io.reactivex.rxjava3.core.Single

class AirlineRemoteSource(
    private val airlineMapper: AirlineResponseMapper,
    private val coreSchedulers: DispatcherProvider,
    private val fileUtil: FileCache,
) {


    fun fetchAirlines(): Single<AirlineMapped> =
        loadFileAirlines()
            .subscribeOn(coreSchedulers.diskIO)
            .map { airlineMapper.map(it) }

    private fun loadFileAirlines(): Single<AirlineResponse> {
        return Single.fromCallable {
            return@fromCallable this.loadAirlinesFromFile()
        }
    }

    private fun loadAirlinesFromFile(): AirlineResponse  {
        val airlinesJson = fileUtil.readAssetFile("init/airlines.json")
        val adapter = fileUtil.jsonAdapter
        // The !! turns a null parse result into a NullPointerException, which fromCallable
        // delivers as the Single's error instead of crashing the caller.
        return adapter.fromJson(airlinesJson,AirlineResponse::class.java)!!
    }



}
