// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.IdCaptureDocumentType

/** The DRIVER_LICENSE document kind. */
class NativeDriverLicense private constructor() : NativeDocument(IdCaptureDocumentType.DRIVER_LICENSE, null) {
    companion object {
        @JvmStatic
        fun create(): NativeDriverLicense = NativeDriverLicense()
    }
}
