/*
 * Builds the irregularity screen's list items through IrregScreenBuilder and keeps a reference to
 * the first text item, so that its counter text can be patched in place. bind passes the model to
 * updateItemsWithDiff and then restores the saved list state under a fixed key. updateCounter has
 * an effect only after createItems has produced a TextItem.
 */
package irregular

import androidx.viewbinding.ViewBinding
import irregmodel.IrregScreenUiModel as IrregularUiModel
import app.bookings.AllIrregItemActions
import app.irregularity.screen.IrregScreenBuilder
import app.text.TextItem
import ui.list.ListController
import recyclerview.adapter.BindingItem

open class IrregularStage(
    private val irregItemFactory: IrregScreenBuilder,
) : ListController<IrregularUiModel, BindingItem<*, out ViewBinding>>() {

    /**
     * Replaced on every createItems call. It stays null when no TextItem was built, and then
     * updateCounter does nothing.
     */
    private var counterItem: TextItem? = null
    /**
     * This single instance is passed to the builder on every createItems call.
     */
    val defaultState: AllIrregItemActions = AllIrregItemActions()

    companion object

    /**
     * stateKey returns this constant, so every instance shares the same key.
     */
    private val stageTag = "IRREG_STAGE_TAG"

    override val stateKey: String get() {
        return stageTag
    }

    override fun createItems(uiModel: IrregularUiModel): List<BindingItem<*, out ViewBinding>> {
        val items = irregItemFactory.createItems(uiModel, defaultState)
        counterItem = items.filterIsInstance<TextItem>().firstOrNull()
        return items
    }

    fun updateCounter(counterText: String) {
        counterItem?.let { item ->
            val updatedUiModel = item.textUiModel.copy(text = counterText)
            // The item's model is swapped in place and only its row is refreshed, so the list is
            // not rebuilt.
            item.textUiModel = updatedUiModel
            val itemIndex = indexOfItem(item)
            refreshItem(itemIndex)
        }
    }

    open fun bind(uiModel: IrregularUiModel) {
        updateItemsWithDiff(uiModel)
        // Runs after the diff so that the restored state applies to the updated items.
        restoreListState()
    }
}
