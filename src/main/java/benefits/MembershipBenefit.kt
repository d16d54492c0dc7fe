package benefits

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One benefit of a membership status as listed on the status-for-a-day screen: its text and icon.
 */
data class MembershipBenefit(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
)
