/*
 * Maps a pager position to its toolbar title. It reads the same flag-filtered page list as the
 * pager, so positions line up with the shown pages.
 */
package app.carousel

import app.locale2.StringResources
import app.resources3.ResourceIds

class ToolbarStringProvider(
    private val stringProvider: StringResources,
    carouselContentProvider: CarouselContentProvider
) {

    /**
     * Resolved on the first access to pages and then reused, so the list is never refreshed
     * afterwards.
     */
    private val pagesLazy: Lazy<List<CarouselPage>> = lazy {
        loadPages(carouselContentProvider)
    }

    val pages: List<CarouselPage>
        get() = pagesLazy.value

    private fun loadPages(carouselContentProvider: CarouselContentProvider): List<CarouselPage> =
        carouselContentProvider.getPages()

    /**
     * Matches by pageName rather than by enum identity. For example, with the flag off the list
     * has four pages, so position 4 is out of range and throws.
     */
    fun getPageTitle(currentPage: Int): String = when (pages[currentPage].pageName) {
        CarouselPage.PAGE_ONE.pageName -> stringProvider.getFormatted(ResourceIds.menu_onboarding_page_1)
        CarouselPage.PAGE_TWO.pageName -> stringProvider.getFormatted(ResourceIds.menu_onboarding_page_2)
        CarouselPage.PAGE_THREE.pageName -> stringProvider.getFormatted(ResourceIds.menu_onboarding_page_3)
        CarouselPage.PAGE_FOUR.pageName -> stringProvider.getFormatted(ResourceIds.menu_onboarding_page_4)
        CarouselPage.PAGE_FIVE.pageName -> stringProvider.getFormatted(ResourceIds.menu_onboarding_page_5)
        else -> ""
    }
}
