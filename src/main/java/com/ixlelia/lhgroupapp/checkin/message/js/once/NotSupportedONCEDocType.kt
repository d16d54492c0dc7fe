package com.ixlelia.lhgroupapp.checkin.message.js.once

import oncetypes.DocType

/**
 * The message is built on each read from docType's toString, so it names the rejected value.
 */
class NotSupportedONCEDocType(private val docType: DocType) : RuntimeException() {
    override val message: String
        get() = "Not supported ONCE document type: $docType"
}
