/*
 * Immutable dialog state: a visibility flag, a phone number and an optional chat link option.
 */
package app.customerservice.state

import com.ixlelia.lhgroupapp.customerService.models.CustomerServiceOption

data class DialogData(
    val showDialog: Boolean = false,
    val phoneNumber: String = "",
    val chatOptionType: CustomerServiceOption.LinksOption? = null,
)
