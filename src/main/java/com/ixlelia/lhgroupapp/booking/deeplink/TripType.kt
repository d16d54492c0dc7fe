/*
 * Lists the three trip shapes; @Keep keeps these constants through code shrinking.
 */
package com.ixlelia.lhgroupapp.booking.deeplink

import androidx.annotation.Keep

@Keep
enum class TripType {
    ONEWAY,
    ROUNDTRIP,
    MULTISTOP
}
