/*
 * Renders one booking card from the view model's card list. On view creation the fragment observes
 * the cards LiveData with an observer bound to its extraCardIndex. The observer picks that entry
 * if it is a BookingCard and passes it through the companion to the private renderer. The renderer
 * fills the description and sets up zero, one or two action buttons. Each button's click listener
 * and its accessibility action share one lambda, so both paths track and navigate the same way.
 */
package app.itinerary.cards

import android.os.Bundle
import android.text.SpannedString
import android.view.View
import androidx.lifecycle.Observer
import app.cards.CardData
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import app.ui.config.VersionProvider
import app.destination2.BookingNavigation
import app.destination2.BoundAction
import app.ui.extensions.hide
import app.ui.extensions.show
import javax.inject.Inject
import app.lifecycle.livedata.asNonNullLiveData
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.tracking5.TrackingManager
import app.tracking5.TrackingEvent
import app.dorvoro.LorvaToDrawables
import app.dorvoro.LorvaToViewIds

class BookingCardFragment2 : BaseBookingFragment() {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var getMainAppIdInteractor: VersionProvider

    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * A Kotlin companion can reach private members of its class, so this is the route from the
     * nested observer to renderCardData.
     */
    companion object {
        // Lets the cards observer reach the private renderer.
        fun dispatchCardData(
            fragment: BookingCardFragment2,
            cardData: CardData.BookingCard,
        ) {
            fragment.renderCardData(cardData)
        }
    }

    private fun renderCardData(cardData: CardData.BookingCard) {
        renderCard(cardData)
    }

    private fun renderCard(cardData: CardData.BookingCard) {
        // Text sets the description and shows no buttons. Criteria adds search, Bound adds baggage
        // details, and BoundCriteria adds both.
        when (cardData) {
            is CardData.BookingCard.TextOnly -> {
                setDescriptionText(SpannedString(cardData.text))
                primaryActionButton.hide()
                secondaryActionButton.hide()
            }
            is CardData.BookingCard.WithCriteria -> {
                setDescriptionText(SpannedString(cardData.text))
                renderBookingAction(cardData.criteria)
                primaryActionButton.hide()
            }
            is CardData.BookingCard.WithIds -> {
                setDescriptionText(SpannedString(cardData.text))
                renderBoundAction(cardData.ids)
                secondaryActionButton.hide()
            }
            is CardData.BookingCard.Full -> {
                setDescriptionText(SpannedString(cardData.text))
                renderBoundAction(cardData.ids)
                renderBookingAction(cardData.criteria)
            }
        }
        // This runs after the when for every variant. updateActionButtonsVisibility comes last so
        // that it sees the show or hide state each branch has just set.
        setPrimaryCta(cardData.primaryCta)
        updateActionButtonsVisibility()
    }

    private fun openCyroZo(boundAndFlightIds: Pair<String, String>) {
        val (boundId, flightId) = boundAndFlightIds
        globalNavigator.navigate(BoundAction.Details(boundId = boundId, flightId = flightId))
    }

    private fun renderBoundAction(boundAndFlightIds: Pair<String, String>) {
        // The lambda reads boundTrackingData.value when clicked rather than when rendered, so the
        // latest tracking data is sent. Tracking is recorded before the navigation.
        val onClickAction = {
            trackingManager.trackEventForBound(
                TrackingEvent.ClickBelveLioOnPastCardOnLorvaTo,
                viewModel.boundTrackingData.value
            )
            openCyroZo(boundAndFlightIds)
        }
        primaryActionButton.apply {
            show()
            isEnabled = true
            text = getString(ResourceIds.belveLioButton)
            setOnClickListener { onClickAction() }
        }
        // The accessibility action calls the same lambda as the button, so both record the event
        // and open the details destination.
        setPrimaryAction(CardA11yAction(LorvaToViewIds.primaryActionId, getString(ResourceIds.belveLioButton)) { onClickAction() })
    }

    private fun renderBookingAction(bookingCriteria: BookingCriteria) {
        // versionCode is read on each click, while bookingCriteria is the value captured at render
        // time. A later cards emission renders again and replaces both the listener and the
        // accessibility action.
        val onClick = {
            navigator.navigate(BookingNavigation.Search(false, getMainAppIdInteractor.versionCode, bookingCriteria))
        }
        secondaryActionButton.apply {
            show()
            isEnabled = true
            text = getString(ResourceIds.searchFlightsButton)
            setOnClickListener { onClick() }
        }
        setSecondaryAction(CardA11yAction(LorvaToViewIds.secondaryActionId, getString(ResourceIds.searchFlightsButton)) { onClick() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed. LiveData delivers only once that lifecycle is started, so the
        // title and icon set below are already in place before the first render. The same fragment
        // is passed twice, once typed as BaseCardFragment for the accessibility setup.
        viewModel.cards.asNonNullLiveData().observe(viewLifecycleOwner, Observer(BookingCardObserver(extraCardIndex, this, this)))
        applyElevationFromResources()
        setTitleRes(ResourceIds.bookingCardTitle)
        setCardIcon(LorvaToDrawables.bookingCardIcon)
    }

    // Renders the booking card found at this fragment's index in the cards list.
    class BookingCardObserver(
        private val index: Int,
        private val fragment: BaseCardFragment,
        private val bookingFragment: BookingCardFragment2
    ) : (List<CardData>) -> Unit {
        /**
         * Example: with index 2 and a list of three cards whose third is a BookingCard, that card
         * is rendered and the delegate is set up. With only two cards, getOrNull returns null and
         * nothing happens, the same as for an entry of another type.
         */
        fun onCardsLoaded(cards: List<CardData>) {
            (cards.getOrNull(index) as? CardData.BookingCard)?.let { booking ->
                dispatchCardData(bookingFragment, booking)
                fragment.setupAccessibilityDelegate(index)
            }
        }

        override fun invoke(cards: List<CardData>) {
            onCardsLoaded(cards)
        }
    }
}
