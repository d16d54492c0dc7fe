/*
 * Copies the carrier code and label from the response into CarrierInfo. A null isDisabled counts
 * as false, so the carrier stays enabled.
 */
package app.priratro.mapper

import app.award.upgrade.CarrierInfo
import com.ixlelia.lhgroupapp.draneFen.data.api.model.CarrierInfoDraneFenComponentResponse

class CarrierInfoMapper {
    fun map(response: CarrierInfoDraneFenComponentResponse): CarrierInfo {
        return CarrierInfo(
            carrierCode = response.carrierCode,
            carrierLabel = response.carrierLabel,
            isDisabled = response.isDisabled ?: false
        )
    }
}
