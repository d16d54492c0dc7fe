/*
 * A UI item for a carrier's code, label and disabled flag.
 */
package app.award.upgrade

import androidx.annotation.Keep

@Keep
data class CarrierInfo(
    val carrierCode: String,
    val carrierLabel: String,
    val isDisabled: Boolean,
) : UiItem()
