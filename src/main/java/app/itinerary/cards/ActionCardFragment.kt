/*
 * Shows one rounded card from the view model's card list in an action-card layout. onViewCreated
 * observes the list, takes the entry at extraCardIndex and, when it is a CardData.Rounded,
 * bindCard sets the shared icon, hands First or Second to its renderer, then sets the card id.
 * Both renderers go through bindDestinationAction, which wires the primary button and its
 * accessibility action to a tracked navigation.
 */
package app.itinerary.cards

import android.os.Bundle
import android.view.View
import allflights.FunctionObserver
import app.cards.CardData
import app.destination2.AirportMapAction
import app.lifecycle.livedata.asNonNullLiveData
import app.locale2.StringResources
import app.resource.DrawableIds
import app.resources3.ResourceIds
import app.tracking5.TrackingManager
import app.tracking5.TransferCardEntrypointClick
import app.dorvoro.LorvaToViewIds
import ui.cardtext.RoundedCardSpannableBuilder
import app.ui.extensions.setVisibleOrInvisible

class ActionCardFragment : ActionBaseCardFragment() {
  /**
   * Must be assigned before the first click, since reading an unassigned lateinit throws
   * UninitializedPropertyAccessException.
   */
  lateinit var trackingManager: TrackingManager

  lateinit var spannableBuilder: RoundedCardSpannableBuilder

  lateinit var stringProvider: StringResources

  /**
   * The button text and click listener are set even when shouldBeVisible is false, but the
   * accessibility action is only registered when it is true, so a hidden button exposes no
   * accessibility action.
   */
  private fun bindDestinationAction(shouldBeVisible: Boolean, destination: AirportMapAction) {
    viewModel.setDestinationVisible(shouldBeVisible)
    // The tracking call comes before navigation and reads the bound tracking data current at click
    // time, not at bind time.
    val onClick = {
      trackingManager.trackEventForBound(
          TransferCardEntrypointClick,
          viewModel.boundTrackingData.value
      )
      globalNavigator.navigate(destination)
    }
    primaryActionButton.setVisibleOrInvisible(shouldBeVisible)
    primaryActionButton.setText(stringProvider.getFormatted(ResourceIds.destinationButtonLabel))
    primaryActionButton.setOnClickListener { onClick() }
    if (shouldBeVisible) {
      setPrimaryAction(
          CardA11yAction(LorvaToViewIds.primaryActionId, getString(ResourceIds.destinationButtonLabel)) { onClick() }
      )
    }
  }

  private fun renderStatusCard(card: CardData.Rounded.First) {
    setTitle(card.title)
    setDescription(card.description)
    setDisclaimer(stringProvider.getFormatted(ResourceIds.statusCardDisclaimer))
    bindDestinationAction(card.shouldShowDestination, card.destination)
    setDescriptionText(spannableBuilder.buildFirstCard(card))
  }

  private fun renderDetailCard(card: CardData.Rounded.Second) {
    setTitle(card.title)
    setDescription(card.description)
    bindDestinationAction(card.shouldShowDestination, card.destination)
    setDescriptionText(spannableBuilder.buildSecondCard(card))
  }

  private fun bindCard(card: CardData.Rounded) {
    setCardIcon(DrawableIds.actionCardIcon)
    when (card) {
      is CardData.Rounded.First -> renderStatusCard(card)
      is CardData.Rounded.Second -> renderDetailCard(card)
    }
    setCardId(card.id)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val index = extraCardIndex
    viewModel.cards.asNonNullLiveData().observe(
        viewLifecycleOwner,
        FunctionObserver {
          // An emission whose list is too short, for example index 2 with two cards, or whose
          // entry is another card type, returns early and leaves the view as it was.
          val card = it.getOrNull(index) as? CardData.Rounded ?: return@FunctionObserver
          bindCard(card)
          setupAccessibilityDelegate(index)
        }
    )
  }
}
