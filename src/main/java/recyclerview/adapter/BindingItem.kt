package recyclerview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * A FastAdapter item that shows itself through a view binding: [createBinding] binds the row's
 * view (inflated from layoutRes), [bindView] fills it. [Self] is the item's own type.
 */
abstract class BindingItem<Self, B : ViewBinding> : AbstractItem<BindingViewHolder<B>>() {

    private var boundHolder: BindingViewHolder<B>? = null

    /**
     * The adapter position of the row this item is shown in now, read at call time, so callbacks
     * set in bindView follow the row when rows move; NO_POSITION while the item is not shown.
     */
    val bindingPosition: Int
        get() = boundHolder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION

    abstract fun createBinding(view: View): B

    open fun bindView(binding: B, payloads: List<Any>) {}

    override fun getViewHolder(v: View): BindingViewHolder<B> = BindingViewHolder(createBinding(v))

    override fun bindView(holder: BindingViewHolder<B>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        boundHolder = holder
        bindView(holder.binding, payloads)
    }

    override fun unbindView(holder: BindingViewHolder<B>) {
        super.unbindView(holder)
        if (boundHolder === holder) boundHolder = null
    }
}
