/*
 * Link parameter types; only BOOKING_INFO makes buildQueryForLink add recLoc and lastName.
 */
package com.ixlelia.lhgroupapp.customerService.domain.model

import androidx.annotation.Keep

@Keep
enum class HelpCenterOptionLinkType {
    BOOKING_INFO,
    CHAT_BOT,
    NONE
}
