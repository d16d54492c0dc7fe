/*
 * Converts between a two-field JSON object and SubscriptionLiveActivityRequest, handing each field
 * to the adapter Moshi supplies for its type. Both fields are required. A JSON null fails at the
 * key, and a missing key fails once the object is closed. Unknown keys are skipped along with
 * their values. Errors raised by the nested adapters propagate out of fromJson, since nothing here
 * catches them.
 */
package com.ixlelia.lhgroupapp.notification.data.api.model

import com.ixlelia.lhgroupapp.notification.data.subscription.api.DeviceData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscriptionLiveActivityRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionLiveActivityRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceData",
      "liveActivityData")

  private val deviceDataAdapter: JsonAdapter<DeviceData> = moshi.adapter(DeviceData::class.java,
      emptySet(), "deviceData")

  /**
   * The LiveActivityData adapter applies its own required-field checks to the nested object. A
   * payload missing seat inside liveActivityData therefore fails while this adapter is still
   * reading.
   */
  private val liveActivityDataAdapter: JsonAdapter<LiveActivityData> =
      moshi.adapter(LiveActivityData::class.java, emptySet(), "liveActivityData")

  public override fun fromJson(reader: JsonReader): SubscriptionLiveActivityRequest {
    var deviceData: DeviceData? = null
    var liveActivityData: LiveActivityData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceData = deviceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceData", "deviceData", reader)
        1 -> liveActivityData = liveActivityDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveActivityData", "liveActivityData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // deviceData is checked before liveActivityData, so when both are absent the error names
    // deviceData.
    return SubscriptionLiveActivityRequest(
      deviceData = deviceData ?: throw Util.missingProperty("deviceData", "deviceData",
          reader),
      liveActivityData = liveActivityData ?: throw Util.missingProperty("liveActivityData",
          "liveActivityData", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value: SubscriptionLiveActivityRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("deviceData")
    deviceDataAdapter.toJson(writer, value.deviceData)

    writer.name("liveActivityData")
    liveActivityDataAdapter.toJson(writer, value.liveActivityData)

    writer.endObject()
  }

  /**
   * Capacity 53 covers the 21-character prefix, the 31-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SubscriptionLiveActivityRequest").append(')')
  }
}
