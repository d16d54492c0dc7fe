/*
 * Turns the three boolean service flags of a bound irregularity response into a list of
 * IrregOption values.
 */
package app.booking2

import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseBoundIrreg
import app.journey.IrregOption

class BoundServiceMapper {
    /**
     * A null response gives an empty list. The output order is fixed: self-service check-in, then
     * train, then service center. For example, if only goodForTrain and offerServiceCenter are
     * true, the result is [GOOD_FOR_TRAIN, SERVICE_CENTER].
     */
    fun mapServices(irreg: BookingResponseBoundIrreg?): List<IrregOption> {
        if (irreg == null) {
            return listOf()
        }

        val descriptions: MutableList<IrregOption> = mutableListOf()

        if (irreg.offerSelfServiceCheckin) {
            descriptions.add(IrregOption.SELF_SERVICE_CHECK_IN)
        }
        if (irreg.goodForTrain) {
            descriptions.add(IrregOption.GOOD_FOR_TRAIN)
        }
        if (irreg.offerServiceCenter) {
            descriptions.add(IrregOption.SERVICE_CENTER)
        }

        return descriptions
    }
}
