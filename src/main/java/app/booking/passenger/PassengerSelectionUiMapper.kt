/*
 * Converts store state into the screen's display model. Counts become strings, and the info enum
 * becomes message text through PassengerInfoMapper. Young-adults visibility comes from
 * YoungAdultsInteractor, using the Great Britain flag and the class.
 */
package app.booking.passenger

import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class PassengerSelectionUiMapper(
    private val passengerInfoMapper: PassengerInfoMapper,
    private val shouldShowYoungAdultsInteractor: YoungAdultsInteractor
) {
    fun toUiModel(passengersState: PassengersState): PassengerSelectionUiModel {
        return with(passengersState) {
            PassengerSelectionUiModel(
                adultsCount = adultsCount.toString(),
                youngAdultsCount = youngAdultsCount.toString(),
                childrenCount = childrenCount.toString(),
                infantsCount = infantsCount.toString(),
                bookingClass = bookingClass,
                passengerInformation = passengerInfoMapper.toMessage(passengerInfo),
                showYoungAdults = shouldShowYoungAdultsInteractor.shouldShowYoungAdults(
                    hasDepartureFromGreatBritain,
                    bookingClass,
                ),
                passengerNumberChangedType = passengerNumberChangedType,
            )
        }
    }
}
