/*
 * Builds a cache from an Android context, and a Moshi instance that builds JSON adapters for
 * Kotlin classes by reflection.
 */
package app.provider

import android.content.Context
import cache.CacheFactory
import cache.CacheHandle
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

abstract class JsonModule {
    companion object JsonModuleFactory {

        fun createCache(context: Context): CacheHandle =
            CacheFactory.create(
                context = context
            )

        /**
         * JvmStatic lets Java callers reach this as a static method.
         */
        @JvmStatic
        fun provideMoshi(): Moshi =
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
    }
}
