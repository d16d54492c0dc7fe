package app.legacy

import com.ixlelia.lhgroupapp.R

/**
 * The animations of the onboarding carousel pages (the first page has none).
 */
object LegacyAnimation {
    val onboarding_page_2: Int = R.drawable.legacy_animation_onboarding_page_2
    val onboarding_page_3: Int = R.drawable.legacy_animation_onboarding_page_3
    val onboarding_page_4: Int = R.drawable.legacy_animation_onboarding_page_4
    val onboarding_page_5: Int = R.drawable.legacy_animation_onboarding_page_5
}
