// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package status

import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatus

/** Status of a capture context (valid licence or not). */
class ContextStatus(private val nativeStatus: NativeContextStatus) {
    val code: Int get() = nativeStatus.code
    val message: String get() = nativeStatus.message
    val isValid: Boolean get() = nativeStatus.isValid
}
