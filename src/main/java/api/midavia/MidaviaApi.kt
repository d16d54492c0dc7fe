package api.midavia

import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.core.api.midavia.MidaviaResponse

/**
 * One call, reading the response from the "midavia" path.
 */
interface MidaviaApi {
    @GET("midavia")
    fun getMidavia(): Single<MidaviaResponse>
}
