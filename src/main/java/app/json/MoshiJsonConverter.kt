package app.json

import app.json.adapter.ValueAdapterFactory
import app.serialization.JsonConverter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType

/**
 * Null input on either side returns null without touching Moshi. Adapters for values handled by
 * ValueAdapterFactory come from that factory.
 */
class MoshiJsonConverter : JsonConverter {
    private val moshi = Moshi.Builder()
        .add(ValueAdapterFactory())
        .build()

    override fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        // Moshi throws on malformed JSON or on JSON that does not fit the target type.
        return json?.let { moshi.adapter(clazz).fromJson(it) }
    }

    override fun <T> toJson(anObject: T?, clazz: Class<T>): String? {
        return anObject?.let { moshi.adapter(clazz).toJson(it) }
    }

    /**
     * Takes a ParameterizedType so generic containers keep their element types.
     */
    override fun <T> toJsonWithType(anObject: T?, type: ParameterizedType): String? {
        return anObject?.let { moshi.adapter<T>(type).toJson(it) }
    }

    override fun <T> fromJsonWithType(json: String?, type: ParameterizedType): T? {
        return json?.let { moshi.adapter<T>(type).fromJson(it) }
    }
}
