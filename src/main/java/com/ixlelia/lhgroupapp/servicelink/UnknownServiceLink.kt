package com.ixlelia.lhgroupapp.servicelink

import bC.s_2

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
        get() = "Unknown service link: " + s_2.u1(link, 50)

}
