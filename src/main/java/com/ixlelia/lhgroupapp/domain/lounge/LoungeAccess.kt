/*
 * Maps each lounge access code string to an enum entry, with a lookup that returns null when no
 * code matches exactly.
 */
package com.ixlelia.lhgroupapp.domain.lounge

import androidx.annotation.Keep

@Keep
enum class LoungeAccess(
    val accessValue: String,
) {
    HON_ACCESS("HON"),
    SEN_ACCESS("SEN"),
    FTL_ACCESS("FTL"),
    FCL_ACCESS("F/CL"),
    CCL_ACCESS("C/CL"),
    STARGOLD_ACCESS("STARGOLD"),
    ;

    companion object {
        fun fromAccessValue(value: String) = entries.find { it.accessValue == value }
    }
}
