/*
 * Base for FastAdapter sub-item rows that bind through a view binding. getViewHolder wraps the
 * subclass's createBinding result in a BindingViewHolder. bindView stores that holder's binding
 * and then passes it to bindContent. The click listeners are plain stored values and add no
 * handling of their own.
 */
package expandable

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.ISubItem
import android.view.View
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import recyclerview.adapter.BindingViewHolder

abstract class ExpandableSubItem<
    ExpandableSubItemType : ExpandableSubItem<ExpandableSubItemType, Binding>,
    Binding : ViewBinding> : AbstractExpandableItem<BindingViewHolder<Binding>>(), ISubItem<BindingViewHolder<Binding>>,
    IClickable<ExpandableSubItemType> {

    /**
     * Only bindView assigns this, so it is null before the first bind.
     */
    var binding: Binding? = null
        private set

    private var clickListener: ((View?, IAdapter<ExpandableSubItemType>, ExpandableSubItemType, Int) -> Boolean)? =
        null
    private var preClickListener: ((View?, IAdapter<ExpandableSubItemType>, ExpandableSubItemType, Int) -> Boolean)? =
        null

    override var onItemClickListener: ((View?, IAdapter<ExpandableSubItemType>, ExpandableSubItemType, Int) -> Boolean)?
        get() =
        clickListener
        set(value) { clickListener = value }

    override var onPreItemClickListener: ((View?, IAdapter<ExpandableSubItemType>, ExpandableSubItemType, Int) -> Boolean)?
        get() = preClickListener
        set(value) { preClickListener = value }

    override fun bindView(holder: BindingViewHolder<Binding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val holderBinding = holder.binding
        binding = holderBinding
        bindContent(holderBinding, payloads)
    }

    override fun getViewHolder(v: View): BindingViewHolder<Binding> {
        return BindingViewHolder(createBinding(v))
    }

    fun withIdentifier(id: Long): ExpandableSubItemType {
        identifier = id
        // This unchecked cast is valid only when a subclass passes itself as
        // ExpandableSubItemType, for example class Row : ExpandableSubItem<Row, RowBinding>.
        return this as ExpandableSubItemType
    }

    abstract fun bindContent(binding: Binding, payloads: List<Any>)

    abstract fun createBinding(v: View): Binding

    companion object {
        const val DEFAULT_SPAN_SIZE = 8
    }
}
