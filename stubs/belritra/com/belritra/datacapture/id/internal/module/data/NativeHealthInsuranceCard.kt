// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.IdCaptureDocumentType

/** The HEALTH_INSURANCE_CARD document kind. */
class NativeHealthInsuranceCard private constructor() : NativeDocument(IdCaptureDocumentType.HEALTH_INSURANCE_CARD, null) {
    companion object {
        @JvmStatic
        fun create(): NativeHealthInsuranceCard = NativeHealthInsuranceCard()
    }
}
