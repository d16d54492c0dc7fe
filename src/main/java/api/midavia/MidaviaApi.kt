package api.midavia

import BD.f_2
import Oz.s_2
import com.ixlelia.lhgroupapp.core.api.midavia.MidaviaResponse

/**
 * One call, reading the response from the "midavia" path.
 */
interface MidaviaApi {
    @f_2("midavia")
    fun getMidavia(): s_2<MidaviaResponse>
}
