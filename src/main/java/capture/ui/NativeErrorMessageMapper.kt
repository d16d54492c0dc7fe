/*
 * Maps a NativeError to its message; ErrorMessageDisplayer uses it as its join transform.
 */
package capture.ui

import com.belritra.datacapture.core.internal.sdk.common.NativeError

object NativeErrorMessageMapper : (NativeError) -> String {
    override fun invoke(error: NativeError): String {
        return error.message
    }
}
