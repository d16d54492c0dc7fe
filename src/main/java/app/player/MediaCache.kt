/*
 * Lazily builds one disk-backed media cache and one caching data source factory, held in companion
 * fields so every caller going through instance shares the same pair. getCacheFactory first calls
 * buildCache, which creates a SimpleCache in a "media" folder under the app cache directory with
 * least-recently-used eviction. It then wraps that cache in a factory that fetches misses over
 * HTTP. Both objects are created on the first call and reused after that, so only the first
 * caller's context is used.
 */
package app.player

import android.content.Context
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import java.io.File

class MediaCache private constructor() {

    companion object {

        val instance: MediaCache = MediaCache()
        private var cache: SimpleCache? = null
        /**
         * Built once and then returned as is, so every player reads from and writes to the same
         * cache.
         */
        private var cacheFactory: CacheDataSource.Factory? = null
    }

    fun getCacheFactory(context: Context): CacheDataSource.Factory? {
        val cache = buildCache(context)
        if (cache != null) {
            if (cacheFactory == null) {
                val cacheDataSourceFactory = CacheDataSource.Factory()
                val defaultDataSourceFactory: DefaultHttpDataSource.Factory =
                    DefaultHttpDataSource.Factory()
                cacheFactory = cacheDataSourceFactory
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(defaultDataSourceFactory)
            }
            return cacheFactory
        }
        return null
    }

    private fun buildCache(context: Context): SimpleCache? {
        if (cache == null) {
            val cacheDirectory = File(context.cacheDir, "media")
            // The size limit is 40 * 1024 * 1024 = 41,943,040 bytes (40 MiB). It is computed as an
            // Int, which fits, then widened to Long. Once the cache goes past it, the least
            // recently used content is evicted.
            val cacheEvictor = LeastRecentlyUsedCacheEvictor((40 * 1024 * 1024).toLong())
            cache = SimpleCache(
                cacheDirectory,
                cacheEvictor,
                StandaloneDatabaseProvider(context)
            )
        }
        return cache
    }
}
