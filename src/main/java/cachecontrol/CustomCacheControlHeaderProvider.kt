package cachecontrol

import header.RequestHeader

/**
 * The back end's own cache-control header of a request; null adds none.
 */
fun interface CustomCacheControlHeaderProvider {
    fun provideCustomCacheControlHeader(): RequestHeader?
}
