/*
 * A closed set of check-in failures, each a singleton Throwable, so they can be thrown and matched
 * exhaustively in a when.
 */
package com.ixlelia.lhgroupapp.domain.checkin

import androidx.annotation.Keep

@Keep
sealed class CheckInError : Throwable() {

    @Keep
    data object CheckInNotPossible : CheckInError()

    @Keep
    data object CheckInInvalidUrl : CheckInError()

    @Keep
    data object CheckInEmptyUrl : CheckInError()

    @Keep
    data object CheckInAkamaiError : CheckInError()

    @Keep
    data object CheckInDataMismatch : CheckInError()

    @Keep
    data object NoInternetConnection : CheckInError()

    @Keep
    data object CheckInWindowClosed : CheckInError()
}
