package com.ixlelia.lhgroupapp.webview.message

/**
 * The messages the RefX booking pages post to the app, told apart by their "type" ([RefXWebMessageParser]).
 */
sealed class RefXWebMessage {
    data class BasketChanged(val isEmpty: Boolean) : RefXWebMessage()

    data class BookingConfirmed(val pnr: String, val firstName: String, val lastName: String) : RefXWebMessage()

    data class PageChanged(val screenName: String) : RefXWebMessage()

    data object BookingFinished : RefXWebMessage()

    data object AkamaiError : RefXWebMessage()

    data object PaymentHubMessage : RefXWebMessage()

    data object Unknown : RefXWebMessage()
}
