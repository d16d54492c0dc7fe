/*
 * Link methods that HelpCenterLinkBuilder matches exactly; @Keep stops R8 from stripping the
 * constants.
 */
package com.ixlelia.lhgroupapp.customerService.domain.model

import androidx.annotation.Keep

@Keep
enum class HelpCenterOptionLinkMethod {
    GET,
    POST,
    NONE
}
