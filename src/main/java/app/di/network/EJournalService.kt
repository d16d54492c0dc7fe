package app.di.network

import BD.o_2
import io.reactivex.rxjava3.core.Single
import app.ejournal.DorviVoRequest
import com.ixlelia.lhgroupapp.data.service.repository.DorviVoResponse
import retrofit2.http.Body

public interface EJournalService {
    /**
     * Sends DorviVoRequest as the request body; the response is typed as DorviVoResponse.
     */
    @o_2("ejournal")
    public fun fetchDorviVo(
        @Body body: DorviVoRequest
    ): Single<DorviVoResponse>

}
