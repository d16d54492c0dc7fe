/*
 * Animates the card pager as it scrolls. The card leaving the center shrinks and loses elevation
 * while the card coming in grows and gains it, both in step with the scroll offset. Each card also
 * receives the fraction of it in view and reports heights back through a callback. The listener
 * keeps the last height for each role and passes the larger one to onCardHeightChanged. On page
 * selection it sends focus accessibility events to the new page's view. Fragments come from the
 * adapter's getFragmentAt, so pages not yet instantiated are skipped.
 */
package app.cards

import android.view.accessibility.AccessibilityEvent
import androidx.viewpager.widget.ViewPager
import app.resources2.fragmentDimension
import app.resource.DimenIds
import androidutil.getFloatResource
import kotlin.math.max

class CardPagerListener(
    private val cardAdapter: CardPagerAdapter,
    private val baseElevation: Float,
    private val onCardHeightChanged: (Int) -> Unit,
) : ViewPager.OnPageChangeListener {
    /**
     * The raw positionOffset from the last callback that animated both cards. It is compared with
     * the new offset to detect a backward swipe.
     */
    private var previousOffset = 0f
    private var firstCardHeight = 0
    private var secondCardHeight = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        var currentPosition = position
        var nextPosition = position + 1
        var offset = positionOffset
        // A falling offset means the swipe runs backward, so the card at position+1 is outgoing
        // and the offset is flipped. For example, going from 0.6 to 0.4 at position 2 gives
        // current 3, next 2 and offset 0.6. An offset of 0 is excluded because the pager has
        // settled on a page.
        if (previousOffset > positionOffset && positionOffset != 0f) {
            currentPosition = position + 1
            nextPosition = position
            offset = 1 - positionOffset
        }
        val realCurrentPosition = currentPosition
        val realNextPosition = nextPosition
        val realOffset = offset

        // A single card has no neighbour to animate, so it is restored to full scale and default
        // elevation.
        if (cardAdapter.count == 1) {
            resetFirstCard()
        }

        // Keeps both positions within the list. With 3 cards at position 2, the next position 3
        // fails the inner check, and only the outgoing card animates.
        if (realCurrentPosition <= cardAdapter.count - 1) {
            animateOutgoingCard(realCurrentPosition, realOffset, ::updateFirstCardHeight)

            if (realNextPosition <= cardAdapter.count - 1) {
                animateIncomingCard(realNextPosition, realOffset, ::updateSecondCardHeight)
                // Updated only when an incoming card exists, so a scroll at the last page leaves
                // the earlier offset in place.
                previousOffset = positionOffset
            }
        }
    }

    override fun onPageSelected(position: Int) {
        if (cardAdapter.count == 1) {
            resetFirstCard()
        }
        // Null when the fragment is not attached or its view is not created yet, and then no
        // events are sent.
        val view = cardAdapter.getFragmentAt(position)?.view
        view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun updateMaxHeight() {
        // Reports the larger of the two heights, so the caller can size for the taller card while
        // both are partly in view.
        onCardHeightChanged(max(firstCardHeight, secondCardHeight))
    }

    private fun updateFirstCardHeight(height: Int) {
        firstCardHeight = height
        updateMaxHeight()
    }

    private fun updateSecondCardHeight(height: Int) {
        secondCardHeight = height
        updateMaxHeight()
    }

    private fun animateOutgoingCard(position: Int, realOffset: Float, onCardHeightChanged: (Int) -> Unit) {
        val fragment = cardAdapter.getFragmentAt(position) ?: return
        // Scale runs from 1 at offset 0 down to the unfocused scale at offset 1. For example, an
        // unfocused scale of 0.9 at offset 0.5 gives 0.95. Elevation moves from the focused value
        // to baseElevation.
        val elevationIn = fragment.fragmentDimension(DimenIds.cardFocusedElevation)

        // Shrink the current card and lower its elevation as it scrolls away
        fragment.setCardScaleAndElevation(
            1 - (1 - getFloatResource(fragment.requireContext(), DimenIds.cardUnfocusedScale)) * realOffset,
            elevationIn - (elevationIn - baseElevation) * realOffset)

        // Report how much of the current card is still in view
        fragment.onCardFractionInView(-realOffset + 1, onCardHeightChanged)
    }

    private fun animateIncomingCard(position: Int, realOffset: Float, onCardHeightChanged: (Int) -> Unit) {
        val fragment = cardAdapter.getFragmentAt(position) ?: return
        // This mirrors the outgoing card: 0.9 + 0.1 × 0.5 = 0.95 at mid-swipe, so both cards match
        // halfway through.
        val unfocusedScale = getFloatResource(fragment.requireContext(), DimenIds.cardUnfocusedScale)
        val elevationIn = fragment.fragmentDimension(DimenIds.cardFocusedElevation)

        // Grow the next card and raise its elevation as it scrolls in
        fragment.setCardScaleAndElevation(
            unfocusedScale + (1 - unfocusedScale) * realOffset,
            baseElevation + (elevationIn - baseElevation) * realOffset)

        // Report how much of the next card is in view
        fragment.onCardFractionInView(realOffset, onCardHeightChanged)
    }

    private fun resetFirstCard() {
        // Only position 0 is reset, and nothing happens if that fragment is not attached.
        val fragment = cardAdapter.getFragmentAt(0) ?: return
        // Restore the first card to full scale and its default elevation
        fragment.setCardScaleAndElevation(1.0f, fragment.fragmentDimension(DimenIds.cardDefaultElevation))
    }
}
