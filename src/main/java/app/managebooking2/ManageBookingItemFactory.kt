/*
 * Creates the manage-booking item with identifier ITEM_ID, passed as a Long, and the given click
 * listener.
 */
package app.managebooking2

class ManageBookingItemFactory {
    fun createItem(clickListener: () -> Unit): ManageBookingItem {
        return ManageBookingItem()
            .withIdentifier(ITEM_ID.toLong())
            .setManageBookingClickListener(clickListener)
    }

    companion object {
        const val ITEM_ID = 1
    }
}
