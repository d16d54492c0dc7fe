/*
 * Converts between JSON text and objects through one Moshi instance built per converter, looking
 * up an adapter on each call from either a Class or a ParameterizedType.
 */
package app.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import json.JsonConverter
import java.lang.reflect.ParameterizedType

/**
 * Null input on either side returns null without touching Moshi. Kotlin classes are read and
 * written through KotlinJsonAdapterFactory.
 */
class MoshiJsonConverter : JsonConverter {
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    override fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        return json?.let { moshi.adapter(clazz).fromJson(it) }
    }

    override fun <T> toJson(anObject: T?, clazz: Class<T>): String? {
        return anObject?.let { moshi.adapter(clazz).toJson(it) }
    }

    /**
     * The ParameterizedType overloads serve generic targets such as a list of some class, whose
     * type arguments a Class object cannot carry because of erasure.
     */
    override fun <T> toJson(anObject: T?, type: ParameterizedType): String? {
        return anObject?.let { moshi.adapter<T>(type).toJson(it) }
    }

    override fun <T> fromJson(json: String?, type: ParameterizedType): T? {
        return json?.let { moshi.adapter<T>(type).fromJson(it) }
    }
}
