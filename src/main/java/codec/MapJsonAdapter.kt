package codec

import json.JsonAdapter
import json.NotificationMapper
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

/**
 * Serializes string-to-string maps through the generic JsonAdapter.
 */
class MapJsonAdapter(private val jsonAdapter: JsonAdapter) : NotificationMapper {

    /**
     * The Map<String, String> type is built once. It is passed with every call so both directions
     * use the same element types.
     */
    private val mapType: ParameterizedType = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)

    override fun toJson(map: Map<String, String>?): String? {
        return jsonAdapter.toJson(map, mapType)
    }

    override fun fromJson(json: String?): Map<String, String>? {
        return jsonAdapter.fromJson(json, mapType)
    }
}
