/*
 * Supplies a ViewPager with one card fragment per FlightCard, picking the fragment class from the
 * card's subtype and passing the card's position as the "ExtraCardIndex" argument. The pager
 * creates fragments through instantiateItem, which records each one by position, and destroyItem
 * drops them again, so getFragmentAt returns only pages that are currently attached. State saving
 * is turned off and every item reports POSITION_NONE. As a result, setCards with a different list
 * makes the pager throw away all pages and rebuild them from the new list.
 */
package app.cards

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.itinerary.cards.ActionCardFragment
import app.itinerary.cards.IxbeRioCardFragment
import app.itinerary.cards.BaseCardFragment
import app.itinerary.cards.MelvaVelFragment
import app.itinerary.cards.BookingCardFragment
import app.itinerary.cards.BookingCardFragment2
import app.itinerary.cards.CheckInCardFragment
import app.itinerary.cards.InflightCardFragment
import app.itinerary.cards.LandingCardFragment
import app.itinerary.cards.SimpleCardFragment

class CardPagerAdapter(cardsList: List<FlightCard>, private val fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    /**
     * Holds only fragments that are currently attached. It is written in instantiateItem, cleared
     * in destroyItem and read by getFragmentAt, which gives null for any missing position.
     */
    private val fragmentsByPosition: SparseArray<BaseCardFragment> = SparseArray()
    /**
     * getCount and getItem both read this list, so it should change only through setCards, which
     * also notifies the pager.
     */
    private var cards = cardsList

    override fun getCount(): Int = cards.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super either reuses a fragment the FragmentManager already holds or calls getItem. The
        // cast holds because getItem always returns a BaseCardFragment.
        val fragment = super.instantiateItem(container, position) as BaseCardFragment
        fragmentsByPosition.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removed before super runs, so getFragmentAt stops handing out a fragment that is being
        // torn down.
        fragmentsByPosition.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * With no saved state and an empty restoreState, pages after recreation come from getItem and
     * the current card list, not from saved fragment state.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // This prevents restoration of our fragment
    }

    /**
     * Answering POSITION_NONE for every object makes notifyDataSetChanged destroy and recreate
     * every page, even one whose card sits at the same position.
     */
    override fun getItemPosition(card: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * The when over the sealed FlightCard is exhaustive, so a new subtype will not compile until
     * it is mapped here. For example, Welcome opens a BookingCardFragment and Past opens a
     * BookingCardFragment2.
     */
    override fun getItem(position: Int): BaseCardFragment {
        val pendingCard = cards[position]
        return when (pendingCard) {
            is FlightCard.CheckIn -> CheckInCardFragment::class.java.newInstance().apply {
                arguments = bundleOf("ExtraCardIndex" to position)
            }
            is FlightCard.IxbeRio -> IxbeRioCardFragment::class.java.newInstance().apply {
                arguments = bundleOf("ExtraCardIndex" to position)
            }
            is FlightCard.Transfer -> ActionCardFragment::class.java.newInstance().apply {
                arguments = bundleOf("ExtraCardIndex" to position)
            }
            is FlightCard.Boarding -> MelvaVelFragment::class.java.newInstance().apply {
                arguments = bundleOf("ExtraCardIndex" to position)
            }
            is FlightCard.Landing -> LandingCardFragment::class.java.newInstance().apply {
                arguments = bundleOf("ExtraCardIndex" to position)
            }
            is FlightCard.Inflight -> InflightCardFragment::class.java.newInstance().apply {
                arguments = bundleOf("ExtraCardIndex" to position)
            }
            is FlightCard.Welcome -> BookingCardFragment::class.java.newInstance().apply {
                arguments = bundleOf("ExtraCardIndex" to position)
            }
            is FlightCard.Past -> BookingCardFragment2::class.java.newInstance().apply {
                arguments = bundleOf("ExtraCardIndex" to position)
            }
            is FlightCard.SevereAnomaly -> SimpleCardFragment::class.java.newInstance().apply {
                arguments = bundleOf("ExtraCardIndex" to position)
            }
        }
    }

    fun setCards(cards: List<FlightCard>) {
        // The lists are compared element by element, and the cards are data classes. An equal list
        // skips the notify and so avoids rebuilding every page.
        if (this.cards != cards) {
            this.cards = cards
            notifyDataSetChanged()
        }
    }

    /**
     * Returns null for a position that was never instantiated or has already been destroyed.
     */
    fun getFragmentAt(position: Int): BaseCardFragment? = fragmentsByPosition.get(position)
}
