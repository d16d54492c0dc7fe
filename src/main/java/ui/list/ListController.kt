/*
 * Base for RecyclerView lists built from a UI model. Subclasses convert the model into items,
 * which go into a FastItemAdapter either as a full replacement or through a diff. Both paths
 * record the model so subclasses can tell whether anything has been shown yet. bind must run
 * first: listState and recyclerView read lateinit fields and throw before it has run.
 */
package ui.list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.restoreLayoutState
import app.ui.extensions.saveLayoutState
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

abstract class ListController<UiModel, Item : IItem<*>> {

    protected val adapter = FastItemAdapter<Item>()
    private var currentModel: UiModel? = null
    protected val hasCurrentModel get() = currentModel != null
    private lateinit var _listState: Bundle
    protected val listState: Bundle get() = _listState
    private lateinit var _recyclerView: RecyclerView
    protected val recyclerView: RecyclerView get() = _recyclerView

    /**
     * Keeps the given bundle as listState, so save and restore write into the caller's bundle.
     * Each call also attaches the adapter and a new vertical LinearLayoutManager.
     */
    open fun bind(recyclerView: RecyclerView, bundle: Bundle) {
        _listState = bundle
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        _recyclerView = recyclerView
    }

    /**
     * Returns the adapter position of the item, as reported by FastItemAdapter.
     */
    fun indexOfItem(item: Item): Int {
        return adapter.getPosition(item)
    }

    fun refreshItem(index: Int) {
        adapter.notifyItemChanged(index)
    }

    /**
     * Key under which the RecyclerView layout state is stored in listState. It should differ from
     * any other key sharing that bundle.
     */
    abstract val stateKey: String

    open fun saveListState() {
        recyclerView.saveLayoutState(stateKey, listState)
    }

    open fun restoreListState() {
        recyclerView.restoreLayoutState(stateKey, listState)
    }

    abstract fun createItems(model: UiModel): List<Item>

    /**
     * Applies only the differences between the old and new item lists. The model is recorded after
     * the items are set.
     */
    open fun updateItemsWithDiff(model: UiModel) {
        FastAdapterDiffUtil.set(adapter.itemAdapter, createItems(model))
        currentModel = model
    }

    /**
     * Swaps in the whole new list without diffing, then marks a model as shown.
     */
    open fun replaceItems(model: UiModel) {
        adapter.itemAdapter.setNewList(createItems(model))
        currentModel = model
    }
}
