package servicelinkapi

/**
 * Acts on a service link. handle returns false only for links it does not recognise; dispose
 * drops any work a link left running.
 */
interface ServiceLinkHandlerContract {
    fun handle(link: String): Boolean

    fun dispose()
}
