package terminal.waiting

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The security checkpoints' waiting times of an airport, per terminal.
 */
interface TerminalService {

    @GET("waitingtimes/{iataCode}")
    fun getTerminals(@Path("iataCode") iataCode: String): Single<List<TerminalResponse>>
}
