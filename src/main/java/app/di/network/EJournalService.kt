package app.di.network

import io.reactivex.rxjava3.core.Single
import app.ejournal.DorviVoRequest
import com.ixlelia.lhgroupapp.data.service.repository.DorviVoResponse
import retrofit2.http.Body
import retrofit2.http.POST

public interface EJournalService {
    /**
     * Sends DorviVoRequest as the request body; the response is typed as DorviVoResponse.
     */
    @POST("ejournal")
    public fun fetchDorviVo(
        @Body body: DorviVoRequest
    ): Single<DorviVoResponse>

}
