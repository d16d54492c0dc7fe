/*
 * A recycler list item that renders one BookingsCard through IrregButtonComposable inside a
 * ComposeView, wrapped in the app theme. The click handler reads clickListener at the moment of
 * each click, so a listener set after binding still takes effect.
 */
package irreg.button

import designsystem.GroupAppTheme as AppTheme
import irreg.databinding.IrregButtonBinding
import app.irregular.model.BookingsCard
import android.view.View
import app.bookings.BookingsLayouts
import app.bookings.BookingsViewTypes
import recyclerview.adapter.BindingItem

data class IrregButtonItem(
    val irregButtonUiModel: BookingsCard
) : BindingItem<IrregButtonItem, IrregButtonBinding>() {

    /**
     * Declared outside the constructor, so it plays no part in the data class's equals or
     * hashCode.
     */
    var clickListener: ((View) -> Unit)? = null
        private set

    override fun bindView(binding: IrregButtonBinding, payloads: List<Any>) {
        binding.composeView.setContent {
            AppTheme {
                IrregButtonComposable(
                    uiModel = irregButtonUiModel,
                    onClick = {
                        clickListener?.invoke(binding.composeView)
                    }
                )
            }
        }
    }

    override fun createBinding(view: View): IrregButtonBinding {
        return IrregButtonBinding.bind(view)
    }

    /**
     * Returns the same item so the call can be chained right after construction.
     */
    fun setClickListener(listener: (View) -> Unit): IrregButtonItem {
        this.clickListener = listener
        return this
    }

    override val type: Int = BookingsViewTypes.IRREG_BUTTON

    override val layoutRes: Int = BookingsLayouts.IRREG_BUTTON
}
