package json

import java.lang.reflect.ParameterizedType

/**
 * Converts objects to and from JSON text (implemented by app.locale4.MoshiJsonAdapter).
 * A null input gives null in both directions.
 */
interface JsonConverter {
    fun <T> fromJson(json: String?, clazz: Class<T>): T?

    fun <T> fromJson(json: String?, type: ParameterizedType): T?

    fun <T> toJson(anObject: T?, clazz: Class<T>): String?

    fun <T> toJson(anObject: T?, type: ParameterizedType): String?
}

/** The same converter under the name some callers use. */
typealias JsonAdapter = JsonConverter
