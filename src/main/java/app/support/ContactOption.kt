/*
 * Menu item for one customer service contact option, with display text, first and last position
 * flags, and a priority.
 */
package app.support

import com.ixlelia.lhgroupapp.customerService.models.CustomerServiceOption
import menu2.MenuItem2 as MenuItem

data class ContactOption(
    val iconRes: Int,
    val title: String,
    val description: String?,
    val linkText: String?,
    val firstItem: Boolean,
    val lastItem: Boolean,
    val type: CustomerServiceOption,
    val priority: Int
) : MenuItem()
