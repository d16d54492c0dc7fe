package irregular

import H3.a_2
import irregularity.IrregularUiModel
import app.bookings.AllIrregItemActions
import app.irregularity.screen.IrregScreenBuilder
import app.text.TextItem
import ui.list.ListController
import recyclerview.adapter.BindingItem

open class IrregularStage(
    private val irregItemFactory: IrregScreenBuilder,
) : ListController<IrregularUiModel, BindingItem<*, out a_2>>() {

    private var counterItem: TextItem? = null
    val defaultState: AllIrregItemActions = AllIrregItemActions()

    companion object

    /**
     * getStateKey returns this constant, so every instance shares the same key.
     */
    private val stageTag = "IRREG_STAGE_TAG"

    override fun getStateKey(): String {
        return stageTag
    }

    override fun createItems(uiModel: IrregularUiModel): List<BindingItem<*, out a_2>> {
        val items = irregItemFactory.createItems(uiModel, defaultState)
        // Remembers the first TextItem so updateCounter can edit it in place; null if there is
        // none.
        counterItem = items.filterIsInstance<TextItem>().firstOrNull()
        return items
    }

    fun updateCounter(counterText: String) {
        // Does nothing until createItems has found a TextItem.
        counterItem?.let { item ->
            val updatedUiModel = item.textUiModel.copy(text = counterText)
            item.textUiModel = updatedUiModel
            val itemIndex = indexOfItem(item)
            refreshItem(itemIndex)
        }
    }

    open fun bind(uiModel: IrregularUiModel) {
        updateItemsWithDiff(uiModel)
        // Runs after the diff, so the restored state applies to the updated items.
        restoreListState()
    }
}
