// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package proxy

/** The one ProxyCache of the process. */
object ProxyCacheProvider {
    private val global = ProxyCache()

    fun globalProxyCache(): ProxyCache = global
}
