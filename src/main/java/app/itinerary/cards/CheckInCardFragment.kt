/*
 * Shows the check-in card: each change to the card list redraws the CheckInCard at extraCardIndex.
 * Every redraw first clears both buttons and their accessibility actions, then lets the variant
 * set text, banner and possibly the primary button. The CyroZo check-in button does not come from
 * the card itself. It follows a separate eligibility LiveData, whose observer is replaced on each
 * CyroZo render and acts only while the current card is still CyroZo. Refresh events clear the
 * buttons too. Button clicks run their navigation first and then send tracking.
 */
package app.itinerary.cards

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import app.cards.CardData
import app.cards.CardData.CheckInCard
import app.cards.CardData.CheckInCard.CyroZo
import app.cards.CardData.CheckInCard.Flight
import app.cards.CardData.CheckInCard.Pending
import app.cards.CardData.CheckInCard.Countdown
import app.cards.CardData.CheckInCard.Bound
import app.destination2.TitledNavigation
import app.lifecycle.livedata.asNonNullLiveData
import app.resources3.ResourceIds
import app.tracking5.TrackingManager
import app.dorvoro.LorvaToDrawables
import app.dorvoro.LorvaToViewIds
import ui.cardtext.TextCardSpannableBuilder
import app.ui.extensions.hide
import app.ui.extensions.setVisibleOrGone
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import javax.inject.Inject

open class CheckInCardFragment : BaseCardFragment() {

    @Inject lateinit var checkInSpannableBuilder: TextCardSpannableBuilder
    @Inject lateinit var trackingManager: TrackingManager

    /**
     * Holds the eligibility source currently observed, so the next CyroZo render can detach it. It
     * is null until the first CyroZo render.
     */
    private var checkInEligibilityLiveData: LiveData<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(ResourceIds.checkInCardTitle)
        setCardIcon(LorvaToDrawables.checkInIcon)

        viewModel.cards.asNonNullLiveData().observe(viewLifecycleOwner) { list ->
            (list.getOrNull(extraCardIndex) as? CheckInCard)?.let { cardData ->
                renderCard(cardData)
                setupAccessibilityDelegate(extraCardIndex)
            }
        }
        viewModel.refreshEvents.observe(viewLifecycleOwner) {
            // Buttons are cleared only when the event yields content. A null event or null content
            // changes nothing.
            it?.getContentIfNotHandled()?.let { clearActionButtons() }
        }
    }

    private fun renderCard(cardData: CheckInCard) {
        // Clearing first means variants that set no button, such as Bound or Countdown, show none.
        // Switching from Flight to Bound therefore removes the check-out button.
        clearActionButtons()
        when (cardData) {
            is CyroZo -> bindCheckInCard(cardData)
            is Bound -> bindSimpleCard(cardData)
            is Countdown -> bindInfoCard(cardData)
            is Flight -> {
                setCardText(cardData.text)
                // Only the primary button is set here; the secondary stays hidden from the clear
                // above.
                showCheckOutButton { navigateToCheckOut(cardData) }
                setCardBanner(cardData.banner)
            }
            is Pending -> bindCompletedCard(cardData)
        }
        setPrimaryCta(cardData.primaryCta)
        updateActionButtonsVisibility()
    }

    private fun bindCompletedCard(cardData: Pending) {
        setCardText(cardData.text)
        hideSecondaryButton()
        setCardBanner(cardData.banner)
    }

    /**
     * The button is visible, enabled and given an accessibility action only while at least one
     * passenger is eligible. On false, the button is hidden, disabled and its accessibility action is removed.
     */
    private fun showCheckInButton(anyPassengerAfterCheckIn: Boolean, onClick: () -> Unit) = with(primaryActionButton) {
        setVisibleOrGone(anyPassengerAfterCheckIn)
        isEnabled = anyPassengerAfterCheckIn
        text = getString(ResourceIds.checkInButtonText)
        setOnClickListener { onClick.trackAndInvoke() }
        // the string resource id doubles as the accessibility action id here
        setPrimaryAction(if (anyPassengerAfterCheckIn) CardA11yAction(ResourceIds.checkInButtonText, getString(ResourceIds.checkInButtonText), { onClick.trackAndInvoke() }) else null)
    }

    /**
     * Unlike the check-in button, this one is always visible and enabled, and it uses the shared
     * primary action id.
     */
    private fun showCheckOutButton(onClick: () -> Unit) = with(primaryActionButton) {
        visibility = View.VISIBLE
        isEnabled = true
        text = getString(ResourceIds.checkOutButtonText)
        setOnClickListener { onClick.trackAndInvoke() }
        setPrimaryAction(CardA11yAction(LorvaToViewIds.primaryActionId, getString(ResourceIds.checkOutButtonText), { onClick.trackAndInvoke() }))
    }

    /**
     * All check-in variants build their text through the injected builder rather than wrapping
     * plain text.
     */
    private fun setCardText(text: String) {
        setDescriptionText(checkInSpannableBuilder.buildText(text))
    }

    private fun bindInfoCard(cardData: Countdown) {
        setCardText(cardData.text)
        setCardBanner(cardData.banner)
    }

    private fun bindSimpleCard(cardData: Bound) {
        setCardText(cardData.text)
        setCardBanner(cardData.banner)
    }

    private fun bindCheckInCard(cardData: CyroZo) {
        setCardText(cardData.text)
        // The check-in button is not shown here. It appears only when the eligibility source
        // emits.
        observeCheckInEligibility { navigateToCheckIn(cardData) }
        setCardBanner(cardData.banner)
    }

    private fun observeCheckInEligibility(onClick: () -> Unit) {
        // Without this removal, each CyroZo render would add another observer, and stale callbacks
        // could still set the button.
        checkInEligibilityLiveData?.removeObservers(viewLifecycleOwner)
        // distinctUntilChanged suppresses repeated equal values. A fresh source still delivers the
        // current value to its new observer, so after the clear in renderCard the button is
        // restored from current eligibility.
        checkInEligibilityLiveData = viewModel.checkInEligibility.distinctUntilChanged().also { liveData ->
            liveData.observe(viewLifecycleOwner) { anyPassengerAfterCheckIn ->
                if (viewModel.cards.value?.getOrNull(extraCardIndex) is CyroZo) showCheckInButton(anyPassengerAfterCheckIn, onClick)
            }
        }
    }

    private fun hideSecondaryButton() = secondaryActionButton.hide()

    /**
     * The action runs before tracking, and tracking reads boundTrackingData at click time.
     */
    private fun (() -> Unit).trackAndInvoke() {
        invoke()
        trackingManager.trackBoundOffer(viewModel.boundTrackingData.value)
    }

    private fun clearActionButtons() {
        resetActionButton(primaryActionButton)
        resetActionButton(secondaryActionButton)
        setPrimaryAction(null)
        setSecondaryAction(null)
    }

    private fun resetActionButton(button: TextView) {
        button.hide()
        button.setOnClickListener(null)
    }

    /**
     * Check-in and check-out navigate to the same destination with the same ids; only the TitleId
     * differs.
     */
    private fun navigateToCheckIn(cardData: CyroZo) = globalNavigator.navigate(TitledNavigation(cardData.boundId, cardData.flightId, TitleId.CHECK_IN))

    private fun navigateToCheckOut(cardData: Flight) = globalNavigator.navigate(TitledNavigation(cardData.boundId, cardData.flightId, TitleId.CHECK_OUT))
}
