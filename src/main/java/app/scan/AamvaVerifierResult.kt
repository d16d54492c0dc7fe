/*
 * Wraps a native AAMVA barcode verifier result. The private constructor means instances come only
 * from wrap, and the held result is not exposed.
 */
package app.scan

import com.belritra.datacapture.id.internal.module.verification.NativeAamvaBarcodeVerifierResult

class AamvaVerifierResult {

    companion object {
        fun wrap(
            nativeImpl: NativeAamvaBarcodeVerifierResult
        ) = AamvaVerifierResult(nativeImpl)
    }

    private val nativeResult: NativeAamvaBarcodeVerifierResult

    private constructor(nativeResult: NativeAamvaBarcodeVerifierResult) {
        this.nativeResult = nativeResult
    }

}
