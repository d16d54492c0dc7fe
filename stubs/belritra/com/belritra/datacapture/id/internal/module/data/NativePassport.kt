// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.IdCaptureDocumentType

/** The PASSPORT document kind. */
class NativePassport private constructor() : NativeDocument(IdCaptureDocumentType.PASSPORT, null) {
    companion object {
        @JvmStatic
        fun create(): NativePassport = NativePassport()
    }
}
