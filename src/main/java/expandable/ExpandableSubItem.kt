package expandable

import H3.a_2
import Ov.c_2
import Ov.f_2
import Ov.g_2
import android.view.View
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import recyclerview.adapter.BindingViewHolder

abstract class ExpandableSubItem<
    ExpandableSubItemType : ExpandableSubItem<ExpandableSubItemType, Binding>,
    Binding : a_2> : AbstractExpandableItem<BindingViewHolder<Binding>>(), g_2<BindingViewHolder<Binding>>,
    f_2<ExpandableSubItemType> {

    var binding: Binding? = null
        private set

    private var clickListener: ((View?, c_2<ExpandableSubItemType>, ExpandableSubItemType, Int) -> Boolean)? =
        null
    private var preClickListener: ((View?, c_2<ExpandableSubItemType>, ExpandableSubItemType, Int) -> Boolean)? =
        null

    /**
     * Unlike ExpandableParent, clicks go straight to clickListener with no expand or collapse
     * handling.
     */
    override fun b(): ((View?, c_2<ExpandableSubItemType>, ExpandableSubItemType, Int) -> Boolean)? =
        clickListener

    override fun a(): ((View?, c_2<ExpandableSubItemType>, ExpandableSubItemType, Int) -> Boolean)? =
        preClickListener

    /**
     * Binding is stored before bindContent, so subclass code already sees the current binding.
     */
    override fun bindView(holder: BindingViewHolder<Binding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val holderBinding = holder.binding
        binding = holderBinding
        bindContent(holderBinding, payloads)
    }

    override fun getViewHolder(v: View): BindingViewHolder<Binding> {
        return BindingViewHolder(createBinding(v))
    }

    /**
     * The unchecked cast holds only when the subclass passes itself as ExpandableSubItemType. The
     * receiver is returned for chaining.
     */
    fun withIdentifier(id: Long): ExpandableSubItemType {
        identifier = id
        return this as ExpandableSubItemType
    }

    abstract fun bindContent(binding: Binding, payloads: List<Any>)

    abstract fun createBinding(v: View): Binding

    companion object {
        const val DEFAULT_SPAN_SIZE = 8
    }
}
