package app.bookingresult

/**
 * What the booking result screen is told by its web view: loading starts or resumes, pages load,
 * a page asks to be loaded or opened. What the booking flow tells it is [BookingFlowUiComponent].
 */
interface BookingResultContract : BookingResultHost {
    fun onStartLoad()

    fun onPageResumed()

    fun onUrlLoaded(url: String)

    fun onUrlOpened(url: String)

    fun onUrlShared(url: String)

    fun loadUrlWithHeaders(url: String?, headers: Map<String, String>?)

    fun onPageReload()
}
