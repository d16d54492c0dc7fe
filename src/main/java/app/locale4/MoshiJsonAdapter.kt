/*
 * Implements JsonConverter over a Moshi instance, asking Moshi for an adapter on each call, by
 * Class or by ParameterizedType for generic types; a null input returns null without touching
 * Moshi.
 */
package app.locale4

import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import json.JsonConverter

class MoshiJsonAdapter(private val moshi: Moshi) : JsonConverter {

    override fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        return json?.let { moshi.adapter(clazz).fromJson(it) }
    }

    override fun <T> fromJson(json: String?, type: ParameterizedType): T? {
        return json?.let { moshi.adapter<T>(type).fromJson(it) }
    }

    override fun <T> toJson(anObject: T?, clazz: Class<T>): String? {
        return anObject?.let { moshi.adapter(clazz).toJson(it) }
    }

    override fun <T> toJson(anObject: T?, type: ParameterizedType): String? {
        return anObject?.let { moshi.adapter<T>(type).toJson(it) }
    }
}
