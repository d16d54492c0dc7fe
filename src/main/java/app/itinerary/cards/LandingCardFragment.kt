/*
 * Renders the landing card found at this fragment's index, taking the title and icon from the card
 * data rather than from fixed resources. The cards observer picks an Extended entry, and the
 * renderer branches on its section. FirstSection adds a details button as the primary action, and
 * either section may add a feedback button as the secondary action. Two view model event streams
 * can later hide both buttons or just disable the secondary one, clearing the matching
 * accessibility actions. Each resume also notifies the view model.
 */
package app.itinerary.cards

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.cards.CardData
import ui.cardtext.ExtendedCardSpannableBuilder
import app.destination2.BoundAction
import app.destination2.PassengerDestination
import app.ui.extensions.hide
import app.ui.extensions.show
import javax.inject.Inject
import app.lifecycle.livedata.asNonNullLiveData
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.tracking5.TrackingManager
import app.tracking5.TrackingEvent
import app.dorvoro.LorvaToViewIds

class LandingCardFragment : BaseLandingFragment() {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var trackingManager: TrackingManager

    companion object {
        // Lets the cards observer reach the private renderer.
        fun dispatchCardData(
            fragment: LandingCardFragment,
            cardData: CardData.Extended,
        ) {
            fragment.renderCardData(cardData)
        }
    }

    @Inject
    lateinit var landingCardSpannableBuilder: ExtendedCardSpannableBuilder

    private fun renderCardData(cardData: CardData.Extended) {
        // Both sections set the title, icon and description from the card, but only FirstSection
        // touches the primary button. The CTA and visibility update below run after either branch.
        when (cardData) {
            is CardData.Extended.FirstSection -> renderCheckedInCard(cardData)
            is CardData.Extended.SecondSection -> renderCheckedInStatus(cardData)
        }
        setPrimaryCta(cardData.primaryCta)
        updateActionButtonsVisibility()
    }

    private fun openCyroZo(boundAndFlightIds: Pair<String, String>) {
        val (boundId, flightId) = boundAndFlightIds
        globalNavigator.navigate(BoundAction.Details(boundId = boundId, flightId = flightId))
    }

    private fun renderFeedbackAction(feedbackBoundId: String) {
        // Feedback needs both the card's hasFeedback flag, which callers check, and this feature
        // flag. If either is false, the secondary button is not configured here.
        if (featureConfig.isFeedbackEnabled()) {
            // The click is tracked before navigating. The string passed in, which callers take
            // from feedbackText, becomes the Feedback destination argument.
            val onClick = {
                trackingManager.trackEvent(TrackingEvent.ClickProvideFeedbackButton)
                navigator.navigate(PassengerDestination.Feedback(feedbackBoundId))
            }
            secondaryActionButton.apply {
                show()
                text = getString(ResourceIds.feedbackButton)
                isEnabled = true
                setOnClickListener { onClick() }
            }
            setSecondaryAction(CardA11yAction(LorvaToViewIds.secondaryActionId, getString(ResourceIds.feedbackButton)) { onClick() })
        }
    }

    private fun renderCheckInAction(boundAndFlightIds: Pair<String, String>) {
        // Tracking data is read at click time. The button and its accessibility action share this
        // lambda, so both record the event and then open details for the captured ids.
        val onClickAction = {
            trackingManager.trackEventForBound(
                TrackingEvent.ClickBelveLioOnLandingCardOnLorvaTo,
                viewModel.boundTrackingData.value
            )
            openCyroZo(boundAndFlightIds)
        }
        primaryActionButton.apply {
            show()
            text = getString(ResourceIds.belveLioButton)
            setOnClickListener { onClickAction() }
        }

        setPrimaryAction(CardA11yAction(LorvaToViewIds.primaryActionId, getString(ResourceIds.belveLioButton)) { onClickAction() })
    }

    private fun renderCheckedInCard(cardData: CardData.Extended.FirstSection) {
        setTitle(cardData.title)
        setCardIcon(cardData.icon)
        setDescriptionText(landingCardSpannableBuilder.buildFirstSection(cardData))
        renderCheckInAction(cardData.checkInIds)
        if (cardData.hasFeedback) {
            renderFeedbackAction(cardData.feedbackText)
        }
    }

    private fun renderCheckedInStatus(cardData: CardData.Extended.SecondSection) {
        setTitle(cardData.title)
        setCardIcon(cardData.icon)
        setDescriptionText(landingCardSpannableBuilder.buildSecondSection(cardData))
        if (cardData.hasFeedback) {
            renderFeedbackAction(cardData.feedbackText)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model is notified on every resume, not only the first, after the base class has
        // handled it.
        viewModel.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.cards.asNonNullLiveData()
            .observe(viewLifecycleOwner, Observer(LandingCardObserver(extraCardIndex, this, this)))

        // Content yielded by getContentIfNotHandled hides both buttons and clears both
        // accessibility actions. A later cards emission shows the buttons again through the
        // renderers.
        viewModel.primaryEvents.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                primaryActionButton.hide()
                secondaryActionButton.hide()
                setPrimaryAction(null)
                setSecondaryAction(null)
            }
        }

        // Secondary events disable the feedback button but leave it visible, and they drop only
        // its accessibility action.
        viewModel.secondaryEvents.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                secondaryActionButton.isEnabled = false
                setSecondaryAction(null)
            }
        }
    }

    // Renders the landing card found at this fragment's index in the cards list.
    class LandingCardObserver(
        private val index: Int,
        private val fragment: BaseCardFragment,
        private val landingFragment: LandingCardFragment
    ) : (List<CardData>) -> Unit {
        /**
         * This follows the same selection rule as the other card observers. An index out of range
         * or a non-Extended entry is ignored, and the accessibility delegate is set up only after
         * a landing card has been rendered.
         */
        fun onCardsLoaded(cards: List<CardData>) {
            (cards.getOrNull(index) as? CardData.Extended)?.let { landing ->
                dispatchCardData(landingFragment, landing)
                fragment.setupAccessibilityDelegate(index)
            }
        }

        override fun invoke(cards: List<CardData>) {
            onCardsLoaded(cards)
        }
    }
}
