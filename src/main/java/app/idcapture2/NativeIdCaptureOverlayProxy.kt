/*
 * Holds an ID capture overlay and hands out its generic data capture overlay form, which
 * DataCaptureOverlay callers read through overlay().
 */
package app.idcapture2

import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay
import proxy.ProxyCache
import proxy.ProxyCacheProvider
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay

/**
 * Proxy class for Belritra [NativeIdCaptureOverlay].
 */
internal class NativeIdCaptureOverlayProxy(
    private val _NativeIdCaptureOverlay: NativeIdCaptureOverlay,
    private val proxyCache: ProxyCache = ProxyCacheProvider.globalProxyCache(),
) : DataCaptureOverlay {

    /**
     * Converted once at construction, so each overlay() call returns the same object.
     */
    private val dataCaptureOverlay: NativeDataCaptureOverlay =
        _NativeIdCaptureOverlay.asDataCaptureOverlay()

    override fun overlay() = dataCaptureOverlay
}
