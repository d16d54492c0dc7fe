// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package proxy

import kotlin.reflect.KClass

/** Keeps one app-side wrapper per engine object, so the same object always maps to the same wrapper. */
class ProxyCache {
    private val cache = HashMap<Triple<KClass<*>, Any?, Any>, Any>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T : Any> getOrPut(type: KClass<*>, tag: Any?, key: Any, create: () -> T): T =
        cache.getOrPut(Triple(type, tag, key)) { create() } as T
}
