// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.IdCaptureRegion

/** Document kinds per region, as accepted or rejected by a capture. */
class NativeIdCaptureDocumentsSelection private constructor(
    val selection: HashMap<IdCaptureRegion, HashSet<NativeDocument>>,
) {
    /** Whether [document] issued in [region] is selected; ANY covers every region. */
    fun contains(region: IdCaptureRegion, document: NativeDocument): Boolean =
        selection[region]?.contains(document) == true || selection[IdCaptureRegion.ANY]?.contains(document) == true

    companion object {
        @JvmStatic
        fun create(selection: HashMap<IdCaptureRegion, HashSet<NativeDocument>>): NativeIdCaptureDocumentsSelection =
            NativeIdCaptureDocumentsSelection(HashMap(selection))
    }
}
