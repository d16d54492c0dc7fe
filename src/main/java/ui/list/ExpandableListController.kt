/*
 * Extends ListController so that expanded groups survive item replacement and list state save and
 * restore. It stores the expandable extension's state in the same listState Bundle under
 * expandableStateKey.
 */
package ui.list

import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem

abstract class ExpandableListController<UiModel, Item : AbstractExpandableItem<*>>
    : ListController<UiModel, Item>() {

    /**
     * Created during construction from the adapter the superclass has already initialized.
     */
    protected val expandableExtension = adapter.getExpandableExtension()

    abstract val expandableStateKey: String

    /**
     * Saves only when a model is already shown, so on the first load the state already in the
     * bound bundle is not overwritten. The restore after replacing applies it to the new items.
     */
    override fun replaceItems(model: UiModel) {
        if (hasCurrentModel) {
            saveExpandableState()
        }
        super.replaceItems(model)
        restoreExpandableState()
    }

    private fun restoreExpandableState() {
        expandableExtension.withSavedInstanceState(listState, expandableStateKey)
    }

    private fun saveExpandableState() {
        expandableExtension.saveInstanceState(listState, expandableStateKey)
    }

    override fun saveListState() {
        super.saveListState()
        saveExpandableState()
    }

    override fun restoreListState() {
        super.restoreListState()
        restoreExpandableState()
    }

}
