/*
 * Looks up a Moshi adapter for a plain class with no qualifier annotations, passing the field name
 * along.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object MoshiAdapters {
    fun <T> createAdapter(moshi: Moshi, type: Class<T>, name: String): JsonAdapter<T?> = moshi.adapter(type,
        emptySet(), name
    )
}
