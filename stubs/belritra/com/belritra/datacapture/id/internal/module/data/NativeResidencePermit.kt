// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.IdCaptureDocumentType

/** The RESIDENCE_PERMIT document kind. */
class NativeResidencePermit private constructor() : NativeDocument(IdCaptureDocumentType.RESIDENCE_PERMIT, null) {
    companion object {
        @JvmStatic
        fun create(): NativeResidencePermit = NativeResidencePermit()
    }
}
