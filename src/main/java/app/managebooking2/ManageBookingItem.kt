/*
 * Hosts the manage-booking button inside an expandable list sub-item: binding fills the
 * ComposeView with the themed ManageBookingComposable, and taps reach whatever listener was set on
 * the item through its fluent setter. The item's type, equality and hash all come from itemId.
 */
package app.managebooking2

import android.view.View
import androidx.compose.runtime.remember
import designsystem.GroupAppTheme
import app.flightdetail.ItemIds
import flightdetail.ui.LayoutRes
import app.flightdetail.databinding.ManageBookingItemBinding
import expandable.ExpandableSubItem

class ManageBookingItem(private val itemId: Int = ItemIds.MANAGE_BOOKING) :
    ExpandableSubItem<ManageBookingItem, ManageBookingItemBinding>() {

    override val type = itemId
    override val layoutRes = LayoutRes.MANAGE_BOOKING
    var manageBookingClickListener: (() -> Unit)? = null
        private set

    fun setManageBookingClickListener(listener: (() -> Unit)): ManageBookingItem {
        this.manageBookingClickListener = listener
        return this
    }

    /**
     * Equality and hash use only itemId, so two items with the same id are equal even when their
     * listeners differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageBookingItem) return false
        return itemId == other.itemId
    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }

    override fun bindContent(
        binding: ManageBookingItemBinding,
        payloads: List<Any>
    ) {
        binding.composeView.setContent {
            GroupAppTheme {
                // Keyed on this item, the remembered lambda reads the listener at tap time, so a
                // listener set after binding is still used, and a null listener makes the tap do
                // nothing.
                val onManageBookingClick = remember<() -> Unit>(this) {
                    { this.manageBookingClickListener?.invoke() }
                }
                ManageBookingComposable(onManageBookingClick)
            }
        }
    }

    override fun createBinding(view: View): ManageBookingItemBinding = ManageBookingItemBinding.bind(view)

    override fun toString(): String {
        return "ManageBookingItem(id=$itemId)"
    }
}
