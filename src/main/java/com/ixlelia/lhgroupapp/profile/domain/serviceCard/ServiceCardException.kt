package com.ixlelia.lhgroupapp.profile.domain.serviceCard

/**
 * Failures of loading the service card.
 */
sealed class ServiceCardException(message: String) : RuntimeException(message) {

    /** The Google Wallet token was blank, even after a refresh. */
    data object BlankGoogleWalletJsonWebToken : ServiceCardException("Google Wallet JSON web token is blank")

    /** No STAT cookie was available for the service card request. */
    data object BlankSTATCookieException : ServiceCardException("STAT cookie is blank")
}
