// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.IdCaptureDocumentType

/** The ID_CARD document kind. */
class NativeIdCard private constructor() : NativeDocument(IdCaptureDocumentType.ID_CARD, null) {
    companion object {
        @JvmStatic
        fun create(): NativeIdCard = NativeIdCard()
    }
}
