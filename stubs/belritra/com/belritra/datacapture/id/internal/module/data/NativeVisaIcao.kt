// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.IdCaptureDocumentType

/** The VISA_ICAO document kind. */
class NativeVisaIcao private constructor() : NativeDocument(IdCaptureDocumentType.VISA_ICAO, null) {
    companion object {
        @JvmStatic
        fun create(): NativeVisaIcao = NativeVisaIcao()
    }
}
