/*
 * Builds the help center request body from a selected item, sending its tag as the only code along
 * with the booking's PNR number and surname.
 */
package customerService.mapper

import app.ivr.HelpCenterItem
import com.ixlelia.lhgroupapp.customerService.data.model.BookingIdentification
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterRequestBody

internal class HelpCenterRequestMapper {
    fun toRequestBody(model: HelpCenterItem) = HelpCenterRequestBody(
        codes = listOf(model.tag),
        bookingIdentification = BookingIdentification(
            pnrNumber = model.pnrNumber,
            surname = model.surname
        )
    )
}
