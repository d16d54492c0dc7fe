/*
 * Lists three request kinds: airline, airport and lounge; @Keep keeps them through code shrinking.
 */
package com.ixlelia.lhgroupapp.domain.mds

import androidx.annotation.Keep

@Keep
enum class MdsRequestType {
    AIRLINE,
    AIRPORT,
    LOUNGE,
}
