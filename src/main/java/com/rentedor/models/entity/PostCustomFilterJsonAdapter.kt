/*
 * Converts between JSON objects and PostCustomFilter through Moshi. Reading matches keys against a
 * fixed option list, hands each value to an adapter from the Moshi instance and rejects explicit
 * nulls. A bit mask records whether enabled appeared, which chooses between the primary
 * constructor and Kotlin's default-argument constructor; the latter is found by reflection once
 * and cached. Writing always emits all three keys.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [PostCustomFilter].
 */
@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class PostCustomFilterJsonAdapter(moshi: Moshi) : JsonAdapter<PostCustomFilter>() {
    /**
     * The order of keys here fixes the indexes that selectName returns: 0 for name, 1 for
     * conditions, 2 for enabled.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "conditions", "enabled")

    /**
     * Shared by name and enabled for both reading and writing; its type admits null, so every read
     * guards against a null result.
     */
    private val stringAdapter: JsonAdapter<kotlin.String?> =
        MoshiAdapters.createAdapter(moshi, String::class.java, "name")

    private val listOfConditionAdapter: JsonAdapter<List<CustomFilter.Condition>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CustomFilter.Condition::class.java),
                emptySet(), "conditions")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; threads that race
     * may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<PostCustomFilter>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PostCustomFilter").append(')')
    }

    override fun fromJson(reader: JsonReader): PostCustomFilter {
        var name: String? = null
        var conditions: List<CustomFilter.Condition>? = null
        var enabled: String? = null
        // All bits set means every defaulted parameter still needs its default; only bit 2, for
        // enabled, is ever cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any key not in options; a key that repeats overwrites the value read
            // earlier.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
// Field value is expected not to be null when value converter returns null
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }
                1 -> {
// Field value is expected not to be null when value converter returns null
                    conditions =
                        this.listOfConditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "conditions",
                            "conditions",
                            reader
                        )
                }

                2 -> {
// Field value is expected not to be null when value converter returns null
                    enabled = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enabled", "enabled", reader)

                    // Clears bit 2 so the default for enabled is not applied, e.g. -1 becomes -5.
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // A mask of -5 means enabled was read, so the primary constructor can be called and
        // enabled is known to be non-null.
        if (mask == -5) {
            return PostCustomFilter(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                conditions = conditions
                    ?: throw Util.missingProperty("conditions", "conditions", reader),
                enabled = enabled as String
            )
        }
        // Otherwise enabled was absent: e.g. {"name":"a","conditions":[]} leaves mask at -1 and
        // enabled null, and the synthetic constructor substitutes "false".
        var constructor: Constructor<PostCustomFilter>? = this.constructorRef
        if (constructor == null) {
            // The parameters match Kotlin's default-argument constructor: the three properties,
            // then the int mask and a marker, which is passed as null below.
            constructor = PostCustomFilter::class.java.getDeclaredConstructor(
                String::class.java, List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        return constructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
            enabled,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostCustomFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("conditions")
        this.listOfConditionAdapter.toJson(writer, value_.conditions)
        writer.name("enabled")
        this.stringAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}
