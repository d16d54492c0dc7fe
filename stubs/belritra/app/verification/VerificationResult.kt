// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package app.verification

import com.belritra.datacapture.id.internal.module.data.NativeVerificationResult

/** Outcome of the data-consistency checks on a captured document. */
class VerificationResult private constructor(private val nativeResult: NativeVerificationResult) {
    val allChecksPassed: Boolean get() = nativeResult.allChecksPassed

    override fun equals(other: Any?): Boolean = other is VerificationResult && other.allChecksPassed == allChecksPassed

    override fun hashCode(): Int = allChecksPassed.hashCode()

    companion object {
        fun create(nativeResult: NativeVerificationResult): VerificationResult = VerificationResult(nativeResult)
    }
}
