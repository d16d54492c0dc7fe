/*
 * Keeps the native settings object behind IdCaptureSettings and answers its image-type queries.
 */
package app.idcapture

import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import proxy.ProxyCache
import proxy.ProxyCacheProvider

/**
 * Holder of the native settings and their proxy cache.
 */
internal class NativeSettingsHolder constructor(
    val nativeSettings: NativeIdCaptureSettings,
    private val proxyCache: ProxyCache = ProxyCacheProvider.globalProxyCache()
) {
    /**
     * Delegates straight to native settings; IdCaptureSettings checks this for every IdImageType
     * in equals and hashCode.
     */
    fun passesImageType(imageType: IdImageType): Boolean =
        nativeSettings.getShouldPassImageTypeToResult(imageType)
}
