/*
 * Converts DeviceData to and from a JSON object with Moshi, reading each key by its position in a
 * fixed name table and writing all eleven keys in that order. Every field except
 * pushNotificationToken rejects JSON null, and every field except pushNotificationToken,
 * deviceType and provider must be present. A bit mask records whether deviceType and provider were
 * read. With both read, the plain constructor is called; otherwise a defaults constructor, found
 * once by reflection and cached in constructorRef, fills in what was absent.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.subscription.ConsentState
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class DeviceDataJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceData>() {
    /**
     * selectName returns the position of the matched key in this table, so this order must match
     * the numbered branches in fromJson; reordering without renumbering would store values in the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language",
            "countryRegion", "deviceId", "osVersion", "deviceName", "deviceType", "appVersion",
            "pushNotificationToken", "appId", "provider", "consents")

    /**
     * One adapter is shared by all nine non-null String fields; it can return null for a JSON
     * null, so fromJson checks each result itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet<Annotation>(), "language")

    /**
     * Used only for pushNotificationToken, whose JSON null is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet<Annotation>(), "pushNotificationToken")

    /**
     * Types.newParameterizedType builds the Map<String, ConsentState> type at runtime so Moshi can
     * supply a map adapter whose values use the ConsentState adapter.
     */
    private val consentsAdapter: JsonAdapter<Map<String, ConsentState>> =
            moshi.adapter<Map<String, ConsentState>>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, ConsentState::class.java), emptySet<Annotation>(), "consents")

    @Volatile
    private var constructorRef: Constructor<DeviceData>? = null

    override fun fromJson(reader: JsonReader): DeviceData {
        var language: String? = null
        var countryRegion: String? = null
        var deviceId: String? = null
        var osVersion: String? = null
        var deviceName: String? = null
        var deviceType: String? = null
        var appVersion: String? = null
        var pushNotificationToken: String? = null
        var appId: String? = null
        var provider: String? = null
        var consents: Map<String, ConsentState>? = null
        // All bits start set; bit 5 is cleared when deviceType is read and bit 9 when provider is
        // read, matching their positions among the constructor parameters.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since each branch simply reassigns.
            when (reader.selectName(options)) {
                0 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw unexpectedNull("language", "language", reader)
                    }
                }
                1 -> {
                    countryRegion = stringAdapter.fromJson(reader)
                    if (countryRegion == null) {
                        throw unexpectedNull("countryRegion", "countryRegion", reader)
                    }
                }
                2 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
                3 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw unexpectedNull("osVersion", "osVersion", reader)
                    }
                }
                4 -> {
                    deviceName = stringAdapter.fromJson(reader)
                    if (deviceName == null) {
                        throw unexpectedNull("deviceName", "deviceName", reader)
                    }
                }
                5 -> {
                    deviceType = stringAdapter.fromJson(reader)
                    if (deviceType == null) {
                        throw unexpectedNull("deviceType", "deviceType", reader)
                    }
                    // -33 has every bit set except 32, so this clears bit 5 only; for example, -1
                    // and -33 gives -33.
                    mask0 = mask0 and -33
                }
                6 -> {
                    appVersion = stringAdapter.fromJson(reader)
                    if (appVersion == null) {
                        throw unexpectedNull("appVersion", "appVersion", reader)
                    }
                }
                // An absent key and a JSON null both leave pushNotificationToken null, so this
                // field has no null or missing check.
                7 -> pushNotificationToken = nullableStringAdapter.fromJson(reader)
                8 -> {
                    appId = stringAdapter.fromJson(reader)
                    if (appId == null) {
                        throw unexpectedNull("appId", "appId", reader)
                    }
                }
                9 -> {
                    provider = stringAdapter.fromJson(reader)
                    if (provider == null) {
                        throw unexpectedNull("provider", "provider", reader)
                    }
                    // -513 has every bit set except 512, so this clears bit 9, the bit for
                    // provider.
                    mask0 = mask0 and -513
                }
                10 -> {
                    consents = consentsAdapter.fromJson(reader)
                    if (consents == null) {
                        throw unexpectedNull("consents", "consents", reader)
                    }
                }
                -1 -> {
                    // For an unknown key selectName leaves the name unread, so it is skipped
                    // before its value to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -545 is -1 with bits 5 and 9 (32 + 512) cleared, which happens only when both deviceType
        // and provider were read, so their casts to String cannot fail.
        if (mask0 == -545) {
            return DeviceData(
                    language = language ?: throw missingProperty("language", "language", reader),
                    countryRegion = countryRegion
                            ?: throw missingProperty("countryRegion", "countryRegion", reader),
                    deviceId = deviceId ?: throw missingProperty("deviceId", "deviceId", reader),
                    osVersion = osVersion ?: throw missingProperty("osVersion", "osVersion", reader),
                    deviceName = deviceName ?: throw missingProperty("deviceName", "deviceName", reader),
                    deviceType = deviceType as String,
                    appVersion = appVersion
                            ?: throw missingProperty("appVersion", "appVersion", reader),
                    pushNotificationToken = pushNotificationToken,
                    appId = appId ?: throw missingProperty("appId", "appId", reader),
                    provider = provider as String,
                    consents = consents
                            ?: throw missingProperty("consents", "consents", reader)
            )
        } else {
            // The parameter types list the eleven properties in constructor order, then the Int
            // mask and the DefaultConstructorMarker that Kotlin appends to a constructor with
            // default arguments.
            val constructorRef = this.constructorRef ?: DeviceData::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                            DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // In a Kotlin defaults constructor, a set mask bit makes that parameter take its
            // default value, so a null deviceType or provider passed with its bit still set is
            // replaced. For example, if only provider is absent, mask0 ends at -33 and bit 9 is
            // still set. The trailing null fills the marker slot.
            return constructorRef.newInstance(
                    language ?: throw missingProperty("language", "language", reader),
                    countryRegion ?: throw missingProperty("countryRegion", "countryRegion", reader),
                    deviceId ?: throw missingProperty("deviceId", "deviceId", reader),
                    osVersion ?: throw missingProperty("osVersion", "osVersion", reader),
                    deviceName ?: throw missingProperty("deviceName", "deviceName", reader),
                    deviceType,
                    appVersion ?: throw missingProperty("appVersion", "appVersion", reader),
                    pushNotificationToken,
                    appId ?: throw missingProperty("appId", "appId", reader),
                    provider,
                    consents ?: throw missingProperty("consents", "consents", reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * Every key is written, pushNotificationToken included; a null DeviceData throws unless the
     * adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: DeviceData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("countryRegion")
        stringAdapter.toJson(writer, value.countryRegion)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value.deviceName)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value.deviceType)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("pushNotificationToken")
        nullableStringAdapter.toJson(writer, value.pushNotificationToken)
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("consents")
        consentsAdapter.toJson(writer, value.consents)
        writer.endObject()
    }

    /**
     * The capacity 32 is the exact length of GeneratedJsonAdapter(DeviceData), so the builder
     * never grows.
     */
    override fun toString(): String {
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(").append("DeviceData").append(')')
            .toString()
    }
}
