package app.idcapture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import proxy.ProxyCache
import proxy.ProxyCacheProvider

/**
 * Класс для работы с NativeIdCapture.
 *
 * @property _NativeIdCapture нативный объект NativeIdCapture.
 * @param proxyCache кэш прокси-объектов.
 */
class IdCaptureModeWrapper(
    private val _NativeIdCapture: NativeIdCapture,
    private val proxyCache: ProxyCache = ProxyCacheProvider.globalProxyCache()
) {
    /**
     * Converted once at construction, so getDataCaptureMode always returns the same instance.
     */
    private val nativeDataCaptureMode : NativeDataCaptureMode = _NativeIdCapture.asDataCaptureMode()

    fun getDataCaptureMode(): NativeDataCaptureMode = nativeDataCaptureMode

    fun getNativeIdCapture(): NativeIdCapture = _NativeIdCapture

    /**
     * Включить или отключить режим распознавания Id.
     *
     * @param enabled это флаг, который показывает, следует ли включить IdCapture.
     */
    fun setEnabled(enabled: Boolean) {
        _NativeIdCapture.setEnabled(enabled)
    }
}
