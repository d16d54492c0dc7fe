// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.data

/** Why a captured document was rejected. */
enum class RejectionReason {
    NOT_ACCEPTED_DOCUMENT_TYPE,
    DOCUMENT_EXPIRED,
    DOCUMENT_VOIDED,
    INVALID_FORMAT,
    INCONSISTENT_DATA,
    TIMEOUT,
}
