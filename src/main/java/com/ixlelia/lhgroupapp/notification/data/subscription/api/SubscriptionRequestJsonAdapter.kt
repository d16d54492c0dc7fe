/*
 * Reads and writes SubscriptionRequest as a JSON object holding a deviceData object and a
 * subscriptions array. Each is handed to the adapter Moshi supplies for its type; both keys are
 * required and non-null, and unknown keys are skipped.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class SubscriptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionRequest>() {
    /**
     * Index 0 is deviceData and 1 is subscriptions, as in the branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceData",
            "subscriptions")

    /**
     * The adapter Moshi resolves for DeviceData sets the nested rules, such as which fields may be
     * missing.
     */
    private val deviceDataAdapter: JsonAdapter<DeviceData> =
            moshi.adapter<DeviceData>(DeviceData::class.java, emptySet<Annotation>(), "deviceData")

    /**
     * MutableList and List map to the same java.util.List class, so Moshi supplies a list adapter
     * whose elements use the Subscription adapter; an empty array yields an empty list.
     */
    private val subscriptionsAdapter: JsonAdapter<List<Subscription>> =
            moshi.adapter<List<Subscription>>(Types.newParameterizedType(MutableList::class.java, Subscription::class.java),
            emptySet<Annotation>(), "subscriptions")

    override fun fromJson(reader: JsonReader): SubscriptionRequest {
        reader.beginObject()
        var deviceData: DeviceData? = null
        var subscriptions: List<Subscription>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceData = deviceDataAdapter.fromJson(reader)
                    if (deviceData == null) {
                        throw unexpectedNull("deviceData", "deviceData", reader)
                    }
                }
                1 -> {
                    subscriptions = subscriptionsAdapter.fromJson(reader)
                    if (subscriptions == null) {
                        throw unexpectedNull("subscriptions", "subscriptions", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so a missing key fails here with its name in
        // the JsonDataException.
        return SubscriptionRequest(
                deviceData = deviceData ?: throw missingProperty("deviceData", "deviceData", reader),
                subscriptions = subscriptions ?: throw missingProperty("subscriptions", "subscriptions", reader)
        )
    }

    /**
     * A null request throws unless the adapter is wrapped with nullSafe; deviceData is always
     * written before subscriptions.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceData")
        deviceDataAdapter.toJson(writer, value.deviceData)
        writer.name("subscriptions")
        subscriptionsAdapter.toJson(writer, value.subscriptions)
        writer.endObject()
    }

    /**
     * 41 is the exact length of GeneratedJsonAdapter(SubscriptionRequest).
     */
    override fun toString(): String {
        return StringBuilder(41)
            .append("GeneratedJsonAdapter(").append("SubscriptionRequest").append(')')
            .toString()
    }
}
