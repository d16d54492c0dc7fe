/*
 * Feeds the carousel ViewPager2 with one AnimatedContentFragment per page. Each fragment is built
 * from the page's resolved header and description strings and its animation ids.
 */
package app.carousel

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.locale2.StringResources
import app.onboarding.animation.AnimatedContentFragment
import com.ixlelia.lhgroupapp.onboarding.carousel.CarouselFragment

class CarouselPagerAdapter(
    fragment: CarouselFragment,
    private val stringProvider: StringResources,
    carouselContentProvider: CarouselContentProvider
) : FragmentStateAdapter(fragment) {
    /**
     * The page list is read once, at construction, so a later flag change alters neither the count
     * nor the order.
     */
    private val items: List<CarouselPage> = carouselContentProvider.getPages()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 only asks for positions from 0 until getItemCount().
        val currentItem = items[position]
        return AnimatedContentFragment.newInstance(
            stringProvider.getFormatted(currentItem.headerId),
            stringProvider.getFormatted(currentItem.descriptionId),
            currentItem.animationId,
            currentItem.animationPlaceholder
        )
    }
}
