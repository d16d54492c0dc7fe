/*
 * Adapts native ID capture callbacks to an app-level IdCaptureListener. Each native event is
 * forwarded only while the held mode object is still reachable. The mode, captured ID and
 * rejection reason pass through the proxy cache, keyed by their native objects, before the
 * listener sees them.
 */
package app.idcapture

import app.barcode.CapturedId
import com.belritra.datacapture.id.data.RejectionReason
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureListener
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import proxy.ProxyCache
import proxy.ProxyCacheProvider
import java.lang.ref.WeakReference

class IdCaptureListenerAdapter(
    private val _IdCaptureListener: IdCaptureListener,
    _IdCapture: NativeIdCaptureMode,
    private val proxyCache : ProxyCache = ProxyCacheProvider.globalProxyCache()
) : NativeIdCaptureListener() {
    /**
     * A weak reference, so the adapter does not keep the mode alive. Once the mode is collected,
     * incoming events are dropped without calling the listener.
     */
    private val captureRef = WeakReference(_IdCapture)

    override fun onIdCaptured(mode: NativeIdCapture, id: NativeCapturedId) {
        captureRef.get()?.let { capture ->
            val idCaptureMode = proxyCache.getOrPut(NativeIdCapture::class, null, mode) { capture }
            val capturedId = proxyCache.getOrPut(NativeCapturedId::class, null, id) { CapturedId.create(id) }
            _IdCaptureListener.onIdCaptured(idCaptureMode, capturedId)
        }
    }

    override fun onIdRejected(
        mode: NativeIdCapture,
        id: NativeCapturedId?,
        reason: RejectionReason
    ) {
        captureRef.get()?.let { capture ->
            val idCaptureMode = proxyCache.getOrPut(NativeIdCapture::class, null, mode) { capture }
            // A rejection may carry no ID, and then the cache is skipped and the listener gets
            // null.
            val capturedId =
                id?.let { nativeId -> proxyCache.getOrPut(NativeCapturedId::class, null, nativeId) { CapturedId.create(nativeId) } }
            val rejectionReason = proxyCache.getOrPut(RejectionReason::class, null, reason) { reason }
            _IdCaptureListener.onIdRejected(idCaptureMode, capturedId, rejectionReason)
        }
    }
}
