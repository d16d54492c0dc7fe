/*
 * Recycler item that renders a blank spacer. Its height is given in dp and converted to pixels
 * when the row is bound.
 */
package app.ui.irregspace

import androidx.compose.ui.unit.Dp
import android.util.TypedValue
import android.view.View
import app.ui.extensions.setHeight
import recyclerview.adapter.BindingItem
import databinding.SpaceItemBinding
import spaceresources.LayoutResources
import spaceresources.ViewTypes

data class IrregSpaceItem(private val heightDp: Dp) : BindingItem<IrregSpaceItem, SpaceItemBinding>() {
    override val layoutRes = LayoutResources.IRREG_SPACE
    override val type = ViewTypes.DEFAULT_PADDING

    override fun bindView(binding: SpaceItemBinding, payloads: List<Any>) {
        binding.spaceItem.applyHeight(heightDp.value)
    }

    override fun createBinding(view: View) = SpaceItemBinding.bind(view)

    /**
     * applyDimension multiplies dp by the display density, and toInt truncates the result. For
     * example, 8 dp at density 1.3 gives 10.4, which is set as 10 px.
     */
    private fun View.applyHeight(heightDp: Float) {
        val heightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            heightDp,
            context.resources.displayMetrics
        ).toInt()
        setHeight(heightPx)
    }
}
