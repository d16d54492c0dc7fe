package app.idcapture

import com.belritra.datacapture.id.data.IdCaptureRegion

/**
 * A document kind a capture accepts or rejects, with the region it must be issued in. Sealed, so
 * the mappings to and from the native selection cover every kind.
 */
sealed interface IdCaptureDocumentSpec {
    val region: IdCaptureRegion
}
