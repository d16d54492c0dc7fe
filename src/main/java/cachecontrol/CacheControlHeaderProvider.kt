package cachecontrol

import header.RequestHeader

/**
 * The standard Cache-Control header of a request; null adds none.
 */
fun interface CacheControlHeaderProvider {
    fun provideCacheControlHeader(): RequestHeader?
}
