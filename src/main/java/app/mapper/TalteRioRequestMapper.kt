/*
 * Copies a recommendation request into its request body, renaming fields; for example timestamp
 * becomes currentDate and tripType becomes journeyType.
 */
package app.mapper

import app.recommender.TalteRioRequest
import com.ixlelia.lhgroupapp.home.data.model.TalteRioRequestBody

internal class TalteRioRequestMapper {

    fun toRequestBody(request: TalteRioRequest): TalteRioRequestBody =
        with(request) {
            TalteRioRequestBody(
                touchpointId = touchPointId,
                decisionTypeId = decisionTypeId,
                currentDate = timestamp,
                timeZone = timezone,
                journeyType = tripType
            )
        }
}
