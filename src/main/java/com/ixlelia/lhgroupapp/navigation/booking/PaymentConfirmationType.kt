/*
 * Two payment confirmation kinds, which @Keep protects from shrinking and renaming.
 */
package com.ixlelia.lhgroupapp.navigation.booking

import androidx.annotation.Keep

@Keep
enum class PaymentConfirmationType {
	LH_HUB, REF_X
}
