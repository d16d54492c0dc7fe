/*
 * Turns a ContentUiModel into recycler items in a fixed order: bottom card text, then top card
 * text, then the space, then the flight cards. Parts that are null are left out.
 */
package app.irregularity.cards

import app.irregularity.content.ContentUiModel
import app.irreg.flightcard.IrregFlightCardItem
import app.text.IrregTextItem
import app.ui.irregspace.IrregSpaceItemMapper
import recyclerview.adapter.BindingItem
import androidx.viewbinding.ViewBinding

class ContentItemsMapper(private val spaceViewItemFactory: IrregSpaceItemMapper) {
    fun toViewItems(uiModel: ContentUiModel): List<BindingItem<*, out ViewBinding>> {
        val spaceItem = uiModel.space?.let { spaceViewItemFactory.toSpaceItem(it) }
        val bottomText = uiModel.bottomCard?.let { IrregTextItem(it) }
        val topText = uiModel.topCard?.let { IrregTextItem(it) }
        val flightCards: List<IrregFlightCardItem> = uiModel.cards.map(::IrregFlightCardItem)
        // The bottom card is placed before the top card, so the order follows this list and not
        // the field names.
        return listOfNotNull(bottomText, topText, spaceItem) + flightCards
    }
}
