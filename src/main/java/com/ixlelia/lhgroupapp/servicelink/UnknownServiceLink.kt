package com.ixlelia.lhgroupapp.servicelink

/**
 * A [RuntimeException] thrown for an unknown service link.
 *
 */
class UnknownServiceLink(private val link: String) : RuntimeException() {
    /**
     * Passes 50, the same length truncateLink uses by default, so both exceptions shape their link
     * text alike.
     */
    override val message: String?
        get() = "Unknown service link: " + link.take(50)

}
