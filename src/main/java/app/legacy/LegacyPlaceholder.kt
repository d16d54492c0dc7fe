package app.legacy

import com.ixlelia.lhgroupapp.R

/**
 * The still images shown for the onboarding carousel pages until (or instead of) their animation.
 */
object LegacyPlaceholder {
    val onboarding_page_1: Int = R.drawable.legacy_onboarding_page_1
    val onboarding_page_2: Int = R.drawable.legacy_onboarding_page_2
    val onboarding_page_3: Int = R.drawable.legacy_onboarding_page_3
    val onboarding_page_4: Int = R.drawable.legacy_onboarding_page_4
    val onboarding_page_5: Int = R.drawable.legacy_onboarding_page_5
}
