/*
 * Lists the onboarding pages in display order. Each page pairs a page name with header and
 * description resource ids, an optional animation and a placeholder. Order matters because
 * CarouselContentProvider trims pages from the end. Names must also stay distinct, because
 * ToolbarStringProvider picks titles by pageName.
 */
package app.carousel

import app.legacy.LegacyAnimation
import app.legacy.LegacyPlaceholder
import app.resources3.ResourceIds

enum class CarouselPage(
    val pageName: String,
    val headerId: Int,
    val descriptionId: Int,
    val animationId: Int?,
    val animationPlaceholder: Int
) {
    /**
     * The only page without an animation: animationId is null here, and the adapter passes it on
     * unchanged.
     */
    PAGE_ONE(
        "home",
        ResourceIds.onboarding_page_1_header,
        ResourceIds.onboarding_page_1_desc,
        null,
        LegacyPlaceholder.onboarding_page_1
    ),
    PAGE_TWO(
        "add bookings",
        ResourceIds.onboarding_page_2_header,
        ResourceIds.onboarding_page_2_desc,
        LegacyAnimation.onboarding_page_2,
        LegacyPlaceholder.onboarding_page_2
    ),
    PAGE_THREE(
        "your flights",
        ResourceIds.onboarding_page_3_header,
        ResourceIds.onboarding_page_3_desc,
        LegacyAnimation.onboarding_page_3,
        LegacyPlaceholder.onboarding_page_3
    ),
    PAGE_FOUR(
        "travel companion",
        ResourceIds.onboarding_page_4_header,
        ResourceIds.onboarding_page_4_desc,
        LegacyAnimation.onboarding_page_4,
        LegacyPlaceholder.onboarding_page_4
    ),
    /**
     * Shown only when the boarding passes flag is on, because it is the entry dropped by the
     * four-page cut.
     */
    PAGE_FIVE(
        "boarding passes",
        ResourceIds.onboarding_page_5_header,
        ResourceIds.onboarding_page_5_desc,
        LegacyAnimation.onboarding_page_5,
        LegacyPlaceholder.onboarding_page_5
    )
}
