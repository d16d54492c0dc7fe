// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext

/** The capture context that modes, frame sources and views attach to. */
class DataCaptureContext(val nativeContext: NativeDataCaptureContext) {
    companion object {
        fun forLicenseKey(licenseKey: String): DataCaptureContext =
            DataCaptureContext(NativeDataCaptureContext(licenseKey))
    }
}
