/*
 * Decides which provider builds each page from the tag fixed at construction. Every page receives
 * the key "LEG_INDEX_ON_GRID" paired with its position. The page count starts at zero and changes
 * only through setPageCount, which tells the pager to rebuild.
 */
package legs.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The [PagerAdapter] class for managing the pager in the LEG selector,
 * for the flight details and the boarding pass flow.
 *
 */
public class LegPagerAdapter(
    fragmentManager: FragmentManager,
    private val tag: String,
    private val boardingPassLegSelectorFragmentProvider: BoardingPassLegSelectorFragmentProvider,
    private val boardingPassLegFragmentProvider: BoardingPassLegFragmentProvider,
    private val flightDetailsLegFragmentProvider: FlightDetailsLegFragmentProvider,
    private val flightDetailsLegSelectorFragmentProvider: FlightDetailsLegSelectorFragmentProvider
) : FragmentPagerAdapter(fragmentManager, 1) {

    /**
     * Starts at 0, so the pager starts with no pages.
     */
    private var pageCount: Int = 0

    override fun getCount() = pageCount

    /**
     * The four tag strings are matched exactly. Any other tag falls through to the flight details
     * selector provider.
     */
    override fun getItem(position: Int): Fragment {
        val args = "LEG_INDEX_ON_GRID" to position
        return when (tag) {
            "BoardingPassLegFragment" ->
                boardingPassLegFragmentProvider.createFragment(args)
            "BoardingPassLegSelectorFragment" ->
                boardingPassLegSelectorFragmentProvider.createFragment(args)
            "FlightDataFragment" ->
                flightDetailsLegFragmentProvider.createFragment(args)
            else ->
                flightDetailsLegSelectorFragmentProvider.createFragment(args)
        }
    }

    public fun setPageCount(count: Int) {
        // Returning early on an unchanged count avoids calling notifyDataSetChanged, which would
        // make the pager re-query its pages.
        if (pageCount == count) return

        pageCount = count
        notifyDataSetChanged()
    }

    public companion object
}
