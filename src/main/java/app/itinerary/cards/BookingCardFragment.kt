/*
 * Shows the booking card: each time the view model's card list changes, the item at extraCardIndex
 * is drawn if it is a BookingCard. The card's variant decides which buttons appear. The primary
 * button opens flight status details for a bound and flight id pair. The secondary button opens
 * booking search with the card's criteria. Each shown button gets a click listener and an
 * accessibility action that run the same callback.
 */
package app.itinerary.cards

import android.os.Bundle
import android.text.SpannedString
import android.view.View
import app.cards.CardData
import app.cards.CardData.BookingCard
import app.cards.CardData.BookingCard.TextOnly
import app.cards.CardData.BookingCard.WithCriteria
import app.cards.CardData.BookingCard.WithIds
import app.destination2.BookingNavigation
import app.destination2.BoundAction
import app.lifecycle.livedata.asNonNullLiveData
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.tracking5.TrackingManager
import app.tracking5.TrackingEvent
import app.dorvoro.LorvaToDrawables
import app.dorvoro.LorvaToViewIds
import app.ui.config.VersionProvider
import app.ui.extensions.hide
import app.ui.extensions.show
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import javax.inject.Inject

open class BookingCardFragment : BaseBookingCardFragment() {

    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var getMainAppIdInteractor: VersionProvider
    @Inject lateinit var trackingManager: TrackingManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getOrNull returns null when the index is past the end. A non-BookingCard item is skipped
        // by the safe cast. In both cases nothing is redrawn, so the card keeps its last
        // rendering.
        viewModel.cards.asNonNullLiveData().observe(viewLifecycleOwner) { list ->
            (list.getOrNull(extraCardIndex) as? BookingCard)?.let {
                renderCard(it)
                setupAccessibilityDelegate(extraCardIndex)
            }
        }

        // Title and icon are fixed for this card type, so they are set once rather than on each
        // list emission.
        setTitleRes(ResourceIds.bookingCardTitle)
        setCardIcon(LorvaToDrawables.bookingIcon)
    }

    /**
     * A button the card does not set is hidden, so none stays from an earlier card.
     */
    private fun renderCard(cardData: BookingCard) {
        // Variant to buttons: TextOnly shows none, WithIds shows only primary, WithCriteria shows
        // only secondary, and Full shows both.
        when (cardData) {
            is TextOnly -> {
                setDescriptionText(SpannedString(cardData.text))
                primaryActionButton.hide()
                secondaryActionButton.hide()
            }
            is WithIds -> {
                setDescriptionText(SpannedString(cardData.text))
                showFlightStatusButton(cardData.ids)
                secondaryActionButton.hide()
            }
            is WithCriteria -> {
                setDescriptionText(SpannedString(cardData.text))
                showBookingButton(cardData.criteria)
                primaryActionButton.hide()
            }
            is CardData.BookingCard.Full -> {
                setDescriptionText(SpannedString(cardData.text))
                showFlightStatusButton(cardData.ids)
                showBookingButton(cardData.criteria)
            }
        }
        // Runs only after both buttons are settled by the branch above, so the visibility update
        // sees their final state.
        setPrimaryCta(cardData.primaryCta)
        updateActionButtonsVisibility()
    }

    private fun showFlightStatusButton(ids: Pair<String, String>) {
        // A single local callback is shared by the click listener and the accessibility action, so
        // a tap and an assistive activation do the same thing.
        fun onClick() { onFlightStatusClicked(ids) }
        return with(primaryActionButton) {
            show()
            isEnabled = true
            text = getString(ResourceIds.flightStatusButtonText)
            setOnClickListener { onClick() }
            setPrimaryAction(CardA11yAction(LorvaToViewIds.primaryActionId, getString(ResourceIds.flightStatusButtonText), { onClick() }))
        }
    }

    private fun showBookingButton(criteria: BookingCriteria) {
        fun onClick() { onBookingClicked(criteria) }
        return with(secondaryActionButton) {
            show()
            isEnabled = true
            text = getString(ResourceIds.bookingButtonText)
            setOnClickListener { onClick() }
            setSecondaryAction(CardA11yAction(LorvaToViewIds.secondaryActionId, getString(ResourceIds.bookingButtonText), { onClick() }))
        }
    }

    private fun onFlightStatusClicked(ids: Pair<String, String>) {
        // Tracking runs before navigation and passes whatever boundTrackingData holds at click
        // time, which may be null.
        trackingManager.trackEventForBound(TrackingEvent.ClickBelveLioOnWelcomeCardOnLorvaTo, viewModel.boundTrackingData.value)
        navigateToFlightStatus(ids)
    }

    private fun onBookingClicked(criteria: BookingCriteria?) {
        // Criteria is nullable here, though both callers pass a non-null value.
        navigator.navigate(BookingNavigation.Search(false, getMainAppIdInteractor.versionCode, criteria))
    }

    private fun navigateToFlightStatus(ids: Pair<String, String>) {
        // The Pair is read positionally: first is the bound id, second is the flight id. Building
        // it in the other order would open the wrong details.
        val (boundId, flightId) = ids
        globalNavigator.navigate(BoundAction.Details(boundId, flightId))
    }

}
