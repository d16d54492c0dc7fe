/*
 * Base for expandable FastAdapter rows that bind through a view binding and can rotate an expand
 * indicator. bindView stores the holder's binding and lets the subclass fill it through
 * bindContent. It then shows the indicator only when the row has sub-items and sets its angle from
 * the expanded state. Clicks always go to onExpandClick through the fixed item click listener. A
 * listener assigned from outside is kept aside and called at the end of that method. Because
 * onExpandClick uses the binding saved by the latest bindView, expand and collapse get the binding
 * from the most recent bind.
 */
package expandable

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IExpandable
import android.view.View
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import androidx.core.view.ViewCompat
import recyclerview.adapter.BindingViewHolder

abstract class ExpandableParent<
    ExpandableParentType : ExpandableParent<ExpandableParentType, Binding>,
    Binding : ViewBinding> : AbstractExpandableItem<BindingViewHolder<Binding>>(),
    IClickable<ExpandableParentType>,
    IExpandable<BindingViewHolder<Binding>> {

    /**
     * Subclasses override this with the id of the indicator view in their layout; leaving it null
     * turns off both the visibility change and the rotation.
     */
    protected open val expandIconId: Int? = null

    /**
     * Only bindView assigns this, and nothing in this class clears it, so it stays null until the
     * first bind.
     */
    var binding: Binding? = null
        private set

    private var selectable: Boolean = false

    private var clickListener: ((View?, IAdapter<ExpandableParentType>, ExpandableParentType, Int) -> Boolean)? =
        null
    private var preClickListener: ((View?, IAdapter<ExpandableParentType>, ExpandableParentType, Int) -> Boolean)? =
        null

    private var expandListener: ((Binding?, IAdapter<ExpandableParentType>, ExpandableParentType, Int, Boolean) -> Unit)? =
        null

    override var isSelectable: Boolean
        get() = selectable
        set(value) {
            selectable = value
        }

    /**
     * The getter of onItemClickListener returns this no matter what was assigned, so the adapter
     * always sends clicks through onExpandClick.
     */
    private val itemClickListener:
        ((View?, IAdapter<ExpandableParentType>, ExpandableParentType, Int) -> Boolean)? =
        { view, adapter, item, position -> onExpandClick(this, view, adapter, item, position) }

    override var onItemClickListener: ((View?, IAdapter<ExpandableParentType>, ExpandableParentType, Int) -> Boolean)?
        get() = itemClickListener
        set(value) { clickListener = value }

    override var onPreItemClickListener: ((View?, IAdapter<ExpandableParentType>, ExpandableParentType, Int) -> Boolean)?
        get() = preClickListener
        set(value) { preClickListener = value }

    override fun bindView(holder: BindingViewHolder<Binding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        binding = holder.binding
        binding?.let {
            bindContent(it, payloads)
        }

        val iconId = expandIconId
        val boundBinding = binding
        if (iconId != null && boundBinding != null) {
            val indicator = boundBinding.root.findViewById<View>(iconId)
            indicator.setVisibility(if (subItems.isEmpty()) View.GONE else View.VISIBLE)
            // Expanded rows sit at 0 degrees and collapsed rows at 180; onExpandClick animates to
            // an angle picked by the same rule.
            indicator.setRotation(if (isExpanded) 0f else 180f)
        }
    }

    override fun getViewHolder(v: View): BindingViewHolder<Binding> {
        return BindingViewHolder(createBinding(v))
    }

    fun withIdentifier(id: Long): ExpandableParentType {
        identifier = id
        // This unchecked cast holds only while subclasses pass themselves as ExpandableParentType.
        return this as ExpandableParentType
    }

    abstract fun bindContent(binding: Binding, payloads: List<Any>)

    abstract fun createBinding(v: View): Binding

    protected open fun collapse(
        binding: Binding?,
        adapter: IAdapter<ExpandableParentType>,
        item: ExpandableParentType,
        pos: Int,
    ) {
        expandListener?.invoke(binding, adapter, item, pos, false)
    }

    protected open fun expand(
        binding: Binding?,
        adapter: IAdapter<ExpandableParentType>,
        item: ExpandableParentType,
        pos: Int,
    ) {
        expandListener?.invoke(binding, adapter, item, pos, true)
    }

    private fun onExpandClick(
        owner: ExpandableParent<ExpandableParentType, Binding>,
        view: View?,
        adapter: IAdapter<ExpandableParentType>,
        item: ExpandableParentType,
        position: Int,
    ): Boolean {
        // The item is looked up in the adapter at the given position instead of using the item
        // argument; if the lookup gives null, handling ends and returns false.
        val clickedItem = adapter.fastAdapter?.getItem(position) as ExpandableParentType?
        if (clickedItem == null) return false

        val iconId = expandIconId
        if (view != null && iconId != null) {
            // Animate the indicator towards the rotation of the current state.
            val expandIcon = view.findViewById<View>(iconId)
            val rotation = if (clickedItem.isExpanded) 0f else 180f
            ViewCompat.animate(expandIcon)
                .rotation(rotation)
                .setDuration(200)
                .start()
        }

        // The item's current isExpanded value picks the callback. True calls expand, which reports
        // true to expandListener if one is set. False calls collapse, which reports false.
        if (clickedItem.isExpanded) {
            expand(
                binding = owner.binding,
                adapter = adapter,
                item = clickedItem,
                pos = position,
            )
        } else {
            collapse(
                binding = owner.binding,
                adapter = adapter,
                item = clickedItem,
                pos = position,
            )
        }

        // The assigned click listener decides the result; with no listener set, the click counts
        // as handled.
        return clickListener?.invoke(view, adapter, clickedItem, position) ?: true
    }
}
