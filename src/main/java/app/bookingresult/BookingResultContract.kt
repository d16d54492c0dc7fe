package app.bookingresult

import app.ui.bridge.JsBridge
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

/**
 * What the booking result screen is told by its web view and the booking flow: loading starts or
 * resumes, pages load, the basket and the screen change, bridges come and go.
 */
interface BookingResultContract : BookingResultHost {
    fun onStartLoad()

    fun onPageResumed()

    fun onEmptyResult(isEmpty: Boolean)

    fun onUrlLoaded(url: String)

    fun onUrlOpened(url: String)

    fun onBridgeAttached(webMessageBridge: JsBridge, interfaceName: String)

    fun onPnrCredentials(pnrCredentials: PNRCredentials)

    fun onBackPressed()

    fun onScreenName(screenName: String)

    fun onUrlShared(url: String)

    fun loadUrlWithHeaders(url: String?, headers: Map<String, String>?)

    fun openUrlInApp(url: String)

    fun onPageReload()

    fun onInterfaceRegistered(interfaceName: String)
}
