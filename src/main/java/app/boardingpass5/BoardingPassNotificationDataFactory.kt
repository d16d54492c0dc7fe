/*
 * Maps an insert event to notification data: a formatted message built from the flight fields,
 * plus the booking reference and passenger name passed through unchanged for the tap target.
 */
package app.boardingpass5

import app.boardingpass.BoardingPassInsertEvent

class BoardingPassNotificationDataFactory(private val boardingPassNotificationStringProvider: BoardingPassNotificationStringProvider) {

    fun toNotificationData(boardingPassInsertEvent: BoardingPassInsertEvent) =
        BoardingPassNotificationData(
            message = boardingPassInsertEvent.formatNotificationText(),
            bookingReference = boardingPassInsertEvent.bookingReference,
            passengerName = boardingPassInsertEvent.passengerName)

    private fun BoardingPassInsertEvent.formatNotificationText(): String =
        boardingPassNotificationStringProvider.buildMessage(flightNumber, destination, destinationCode, date)
}
