package com.ixlelia.lhgroupapp.servicelink

import android.net.Uri

/**
 * A [RuntimeException] thrown for an unknown payment confirmation link.
 *
 */
class UnknownPaymentConfirmation(private val link: Uri) : RuntimeException() {
    /**
     * Built on each access, so the text always reflects the current link; truncateLink is used
     * with its default length of 50.
     */
    override val message: String?
        get() {
            val truncatedLink = truncateLink(link)
            return "Unknown payment confirmation link: $truncatedLink"
        }

}
