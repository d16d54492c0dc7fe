/*
 * Builds a HomeUiModel for a bound's irregular bookings: a canceled-flight status card and a
 * refund button when cancellations exist, otherwise an empty model.
 */
package app.home

import app.booking3.Bound
import app.booking3.IrregularBookingsData
import app.irregular.solution.IrregButtonFactory
import app.locale2.StringResources
import app.resource.StringIds
import app.resources3.ResourceIds
import app.irregular.model.CardModel
import homemodel.HomeUiModel

class BookingsSectionBuilder(
    private val stringProvider: StringResources,
    private val helper: IrregButtonFactory
) {

    fun buildSection(bound: Bound, bookingsData: IrregularBookingsData): HomeUiModel =
        if(bookingsData.cancelledBookings.isEmpty())
            /**
             * With no cancelled bookings all three fields are null, which UiModelItemsMapper turns
             * into an empty item list.
             */
            HomeUiModel(null, null, null)
        else HomeUiModel(
            cardModel = CardModel(
                text = stringProvider.getFormatted(ResourceIds.CARD_TITLE_CANCELED_FLIGHT_STATUS),
                style = StringIds.STATUS
            ),
            bookingsCard = helper.createRefundButton(bound)
        )
}
