/*
 * Converts a FlightStatusEvent to and from a JSON object with Moshi. Reading collects each known
 * key into a local variable, passes values to nested adapters and skips unknown keys. The event is
 * built only after the object closes. Writing always emits all seven keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FlightStatusEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FlightStatusEvent>() {
    /**
     * Each name's position in this list is the index that selectName returns and fromJson switches
     * on, so reordering the names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "airport",
        "scheduledTime",
        "bestTime",
        "terminal",
        "gate",
        "remoteGate",
        "status",
    )

    /**
     * Nested adapter for the required airport object; fromJson rejects a null result from it.
     */
    private val flightStatusAirportAdapter: JsonAdapter<FlightStatusAirport> = moshi.adapter(FlightStatusAirport::class.java, emptySet(),
        "flightStatusAirport")

    private val scheduledTimeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "scheduledTime")

    /**
     * Declared as nullable so the five optional string fields can hold JSON null; one instance
     * serves all of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bestTime")

    public override fun fromJson(reader: JsonReader): FlightStatusEvent {
        // Locals stay null until their key is read, and a repeated key overwrites the earlier
        // value.
        var airport: FlightStatusAirport? = null
        var scheduledTime: String? = null
        var bestTime: String? = null
        var terminal: String? = null
        var gate: String? = null
        var remoteGate: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options; skipping both the name and the value
                    // keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    airport = flightStatusAirportAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here at once, which is
                    // reported differently from a key that never appears.
                    if (airport == null) {
                        throw Util.unexpectedNull("flightStatusAirport", "airport", reader)
                    }
                }
                1 -> {
                    scheduledTime = scheduledTimeAdapter.fromJson(reader)
                    if (scheduledTime == null) {
                        throw Util.unexpectedNull("scheduledTime", "scheduledTime", reader)
                    }
                }
                2 -> {
                    bestTime = stringAdapter.fromJson(reader)
                }
                3 -> {
                    terminal = stringAdapter.fromJson(reader)
                }
                4 -> {
                    gate = stringAdapter.fromJson(reader)
                }
                5 -> {
                    remoteGate = stringAdapter.fromJson(reader)
                }
                6 -> {
                    status = stringAdapter.fromJson(reader)
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Required values still null after the scan raise missingProperty. For example,
        // {"scheduledTime":"x"} fails because airport is missing.
        return FlightStatusEvent(
            flightStatusAirport = airport ?: throw Util.missingProperty("flightStatusAirport",
                "airport", reader),
            scheduledTime = scheduledTime ?: throw Util.missingProperty("scheduledTime",
                "scheduledTime", reader),
            bestTime = bestTime,
            terminal = terminal,
            gate = gate,
            remoteGate = remoteGate,
            status = status,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FlightStatusEvent?) {
        // A null event is refused rather than written, so callers must wrap the adapter in
        // nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("airport")
        flightStatusAirportAdapter.toJson(writer, value_.flightStatusAirport)
        writer.name("scheduledTime")
        scheduledTimeAdapter.toJson(writer, value_.scheduledTime)
        writer.name("bestTime")
        stringAdapter.toJson(writer, value_.bestTime)
        writer.name("terminal")
        stringAdapter.toJson(writer, value_.terminal)
        writer.name("gate")
        stringAdapter.toJson(writer, value_.gate)
        writer.name("remoteGate")
        stringAdapter.toJson(writer, value_.remoteGate)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * The capacity of 39 equals the length of the built text: 21 + 17 + 1 characters.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FlightStatusEvent").append(')')
    }
}
