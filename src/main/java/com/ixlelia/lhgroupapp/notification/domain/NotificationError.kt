/*
 * Sealed RuntimeException hierarchy naming each notification handling failure. Only OtherError
 * carries a message and lets callers set reportNonFatal; every other subtype has an empty message
 * and reportNonFatal true.
 */
package com.ixlelia.lhgroupapp.notification.domain

sealed class NotificationError(
    message: String = "",
    val reportNonFatal: Boolean = true,
) : RuntimeException(message) {
    data class MissingType(val type: String?) : NotificationError()
    class InvalidFlightData : NotificationError()
    class OtherError(message: String, reportNonFatal: Boolean = true) : NotificationError(message, reportNonFatal)
    class UnsupportedType : NotificationError()
    class MissingGate : NotificationError()
    class InvalidStd : NotificationError()
    class InvalidNewEtd : NotificationError()
    class NoDestination : NotificationError()
    class NoMessage : NotificationError()
    class NoRecommendationRedirectData : NotificationError()
}
