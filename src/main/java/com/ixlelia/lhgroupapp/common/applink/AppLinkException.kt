/*
 * Groups app-link failures in one sealed RuntimeException hierarchy, so callers can match it
 * exhaustively; UnsupportedAppLink builds its message from reason and link, while the others take
 * it directly.
 */
package com.ixlelia.lhgroupapp.common.applink

sealed class AppLinkException : RuntimeException() {

    data class UnsupportedAppLink(
        val reason: String,
        val link: String,
    ) : AppLinkException() {
        override val message: String
            get() = "Unsupported app link, reason: $reason $link"
    }

    data class DecryptionFailure(override val message: String): AppLinkException()
    data class AddBookingFailure(override val message: String): AppLinkException()
    data class OtherError(override val message: String): AppLinkException()
}
