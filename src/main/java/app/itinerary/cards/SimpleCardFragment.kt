/*
 * Shows one simple card from the view model's list: a Text variant only fills the description,
 * while an Action variant also binds a secondary button that resets tracking and navigates to the
 * card's bound target. bindCard then applies the shared title and icon, sets the id and refreshes
 * button visibility.
 */
package app.itinerary.cards

import android.os.Bundle
import android.text.SpannedString
import android.view.View
import allflights.FunctionObserver
import app.cards.CardData
import app.lifecycle.livedata.asNonNullLiveData
import app.resource.DrawableIds
import app.resources3.ResourceIds
import app.tracking3.OfferTrackingListener
import app.dorvoro.LorvaToViewIds
import app.ui.extensions.show

open class SimpleCardFragment : SimpleBaseCardFragment() {
  lateinit var lorvaToTrackingManager: OfferTrackingListener

  /**
   * The closure is shared by the button and the accessibility action, so both reset tracking
   * before calling navigateToBound with boundKey and boundUrl.
   */
  private fun bindPrimaryAction(card: CardData.SimpleCard.Action) {
    val onClick = {
      lorvaToTrackingManager.resetTracking()
      navigateToBound(card.boundKey, card.boundUrl)
    }
    secondaryActionButton.show()
    secondaryActionButton.setText(card.label)
    secondaryActionButton.setOnClickListener { onClick() }
    setSecondaryAction(CardA11yAction(LorvaToViewIds.secondaryActionId, card.label) { onClick() })
  }

  private fun renderTextCard(card: CardData.SimpleCard.Text) {
    setDescriptionText(SpannedString(card.text))
  }

  private fun renderActionCard(card: CardData.SimpleCard.Action) {
    setDescriptionText(SpannedString(card.description))
    bindPrimaryAction(card)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val index = extraCardIndex
    viewModel.cards.asNonNullLiveData().observe(
        viewLifecycleOwner,
        FunctionObserver {
          // Out-of-range indices and entries that are not simple cards are ignored.
          val card = it.getOrNull(index) as? CardData.SimpleCard ?: return@FunctionObserver
          bindCard(card)
          setupAccessibilityDelegate(index)
        }
    )
  }

  private fun bindCard(card: CardData.SimpleCard) {
    when (card) {
      is CardData.SimpleCard.Text -> renderTextCard(card)
      is CardData.SimpleCard.Action -> renderActionCard(card)
    }
    setTitleRes(ResourceIds.simpleCardTitle)
    setCardIcon(DrawableIds.simpleCardIcon)
    setCardId(card.id)
    // Runs last, after any button binding for an Action card.
    updateActionButtonsVisibility()
  }
}
