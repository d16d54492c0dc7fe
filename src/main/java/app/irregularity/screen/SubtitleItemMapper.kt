/*
 * Converts a list of subtitle entries into binding items for display. A CardModel becomes a text
 * item, followed by a spacer when one is given. A BookingsCard becomes a button whose callback
 * ActionSelector picks from the actions bundle by the card's action type.
 */
package app.irregularity.screen

import recyclerview.adapter.BindingItem
import androidx.viewbinding.ViewBinding
import app.bookings.AllIrregItemActions
import irreg.button.IrregButtonBinder
import app.irregular.model.ActionItem
import app.irregular.model.BookingsCard
import app.irregular.model.CardModel
import app.irregular.model.SpaceModel as SpaceItem
import app.ui.irregspace.IrregSpaceItemMapper
import app.text.IrregTextItem

class SubtitleItemMapper(
    private val buttonFactory: IrregButtonBinder,
    private val spaceFactory: IrregSpaceItemMapper,
    private val actionsFactory: ActionSelector,
) {

    /**
     * Items keep the input order. A null space means no spacers at all, and spacers only ever
     * follow text items, never buttons.
     */
    fun mapSubtitles(
        subtitlesWithCta: List<ActionItem>,
        space: SpaceItem?,
        allIrregItemsActions: AllIrregItemActions
    ): List<BindingItem<*, out ViewBinding>> {
        val items: MutableList<BindingItem<*, out ViewBinding>> = mutableListOf()
        // The when has no else branch, so an entry that is neither CardModel nor BookingsCard adds
        // nothing.
        subtitlesWithCta.forEach { subtitle ->
            when (subtitle) {
                is CardModel -> {
                    items.add(IrregTextItem(subtitle))
                    // The same SpaceModel is reused after every text item.
                    if (space != null) {
                        items.add(
                            spaceFactory.toSpaceItem(
                                model = space
                            )
                        )
                    }
                }

                is BookingsCard -> {
                    // The selected action may be null. It is passed to the button factory as-is.
                    items.add(
                        buttonFactory.createItem(
                            irregButtonUiModel = subtitle,
                            buttonAction = actionsFactory.selectActions(subtitle.actionType, allIrregItemsActions)
                        )
                    )
                }
            }
        }
        return items
    }
}
