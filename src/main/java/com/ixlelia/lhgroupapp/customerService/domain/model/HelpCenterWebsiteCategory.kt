/*
 * Website categories; in findSelfServiceLink AIR_EM gets a path extension plus ref, MMB, BAGGAGE
 * and the three travel-regulation categories get ref only, and the rest keep their URL unchanged.
 */
package com.ixlelia.lhgroupapp.customerService.domain.model

import androidx.annotation.Keep

@Keep
enum class HelpCenterWebsiteCategory {
    AIR_EM,
    BAGGAGE,
    MILES_AND_MORE,
    CHAT_ASSISTANT,
    BARCLAY,
    WORLD_SHOP,
    LUFTHANSA_TRAVEL_REGULATIONS,
    SWISS_TRAVEL_REGULATIONS,
    AUSTRIAN_TRAVEL_REGULATIONS,
    IATA_TRAVEL_CENTER,
    PRE_FLIGHT_SHOPPING,
    IN_FLIGHT_ENTERTAINMENT,
    MILES_AND_MORE_CREDIT_CARD,
    COMPENSAID,
    MMB,
    NONE,
}
