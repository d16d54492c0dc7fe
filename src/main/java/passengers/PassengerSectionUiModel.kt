package passengers

import app.welnerio.WelneRioText

/** What a passenger's expandable row shows: the name, the seat, the row's place in the list and its accessibility texts. */
data class PassengerSectionUiModel(
    val firstName: String,
    val lastName: String,
    val seat: String?,
    val passengerIndex: Int,
    val passengersCount: Int,
    val accessibility: Accessibility,
) {
    fun hasValidSeat() = !seat.isNullOrBlank()

    fun isSinglePassenger() = passengersCount == 1

    fun isFirstPassenger() = passengerIndex == 0

    fun isLastPassenger() = passengerIndex == passengersCount - 1

    data class Accessibility(
        val contentDescription: List<WelneRioText>,
        val ifExpandedContentDescription: List<WelneRioText>,
        val ifExpandedCustomActionLabel: WelneRioText,
        val ifNotExpandedCustomActionLabel: WelneRioText,
    )
}
