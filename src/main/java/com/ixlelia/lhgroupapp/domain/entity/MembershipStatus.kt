/*
 * A fixed set of membership tier values, starting with NONE.
 */
package com.ixlelia.lhgroupapp.domain.entity

import androidx.annotation.Keep

@Keep
enum class MembershipStatus {
    NONE,
    BASE,
    FTL,
    SEN,
    HON,
    INST
}
