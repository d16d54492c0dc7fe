/*
 * The notification outcomes: the three error variants carry the last successful sync time, while
 * Success and DismissedError carry no data.
 */
package datasync.notification

import org.joda.time.DateTime

sealed class NotificationState {

    data class Error(val lastSuccess: DateTime) : NotificationState()
    data class AkamaiError(val lastSuccess: DateTime) : NotificationState()
    data class NetworkError(val lastSuccess: DateTime) : NotificationState()

    data object Success : NotificationState()
    data object DismissedError : NotificationState()
}
