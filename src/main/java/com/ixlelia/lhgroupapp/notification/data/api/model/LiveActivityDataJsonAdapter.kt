/*
 * Converts between JSON objects and LiveActivityData by reading and writing twenty named fields.
 * Three delegate adapters from the Moshi instance do the per-value work: one for required strings,
 * one for optional strings and one for the nested NextFlight object. Reading fills one local per
 * field in a single pass and then builds the object. Fourteen fields must be present and non-null,
 * while the other six default to null. Writing emits every field in options order, whatever order
 * the input used.
 */
package com.ixlelia.lhgroupapp.notification.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LiveActivityDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveActivityData>() {
  /**
   * The position of each name in this list is the index that selectName returns, so the numbered
   * branches in fromJson depend on this order. Adding or reordering a name means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seat",
      "boardingGroup", "firstName", "lastName", "pnr", "flightStatus", "terminal", "gate",
      "arrivalTerminal", "arrivalGate", "operatingFlightNumber", "departureAirport",
      "arrivalAirport", "bestDepartureTime", "scheduledDepartureTime", "bestArrivalTime",
      "boardingTime", "travelStatus", "legNumber", "nextFlight")

  /**
   * One instance serves every required string field, not just seat. A JSON null read through it
   * comes back as null, and fromJson turns that null into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "seat")

  /**
   * Serves the five optional string fields. fromJson stores whatever this returns, so a JSON null
   * simply leaves the field null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bestDepartureTime")

  /**
   * Handles the nested nextFlight object. Its result is stored without a null check, so both a
   * JSON null and an absent key give a null nextFlight.
   */
  private val nextFlightAdapter: JsonAdapter<NextFlight?> = moshi.adapter(NextFlight::class.java,
      emptySet(), "nextFlight")

  /**
   * Each local starts as null, meaning not seen yet, and a repeated key overwrites it, so the last
   * occurrence wins. An explicit JSON null for a required field fails at once with unexpectedNull.
   * A required key that never appears fails only after the whole object is read, with
   * missingProperty.
   */
  public override fun fromJson(reader: JsonReader): LiveActivityData {
    var seat: String? = null
    var boardingGroup: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var pnr: String? = null
    var flightStatus: String? = null
    var terminal: String? = null
    var gate: String? = null
    var arrivalTerminal: String? = null
    var arrivalGate: String? = null
    var operatingFlightNumber: String? = null
    var departureAirport: String? = null
    var arrivalAirport: String? = null
    var bestDepartureTime: String? = null
    var scheduledDepartureTime: String? = null
    var bestArrivalTime: String? = null
    var boardingTime: String? = null
    var travelStatus: String? = null
    var legNumber: String? = null
    var nextFlight: NextFlight? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 when the key is none of the twenty
      // names.
      when (reader.selectName(options)) {
        0 -> seat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seat",
            "seat", reader)
        1 -> boardingGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boardingGroup", "boardingGroup", reader)
        2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
        3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
        4 -> pnr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pnr", "pnr",
            reader)
        5 -> flightStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flightStatus", "flightStatus", reader)
        6 -> terminal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terminal", "terminal", reader)
        7 -> gate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gate", "gate", reader)
        8 -> arrivalTerminal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrivalTerminal", "arrivalTerminal", reader)
        9 -> arrivalGate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrivalGate", "arrivalGate", reader)
        10 -> operatingFlightNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatingFlightNumber", "operatingFlightNumber", reader)
        11 -> departureAirport = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departureAirport", "departureAirport", reader)
        12 -> arrivalAirport = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrivalAirport", "arrivalAirport", reader)
        // Optional fields have no null check, so a null bestDepartureTime and a missing key both
        // leave it null.
        13 -> bestDepartureTime = nullableStringAdapter.fromJson(reader)
        14 -> scheduledDepartureTime = nullableStringAdapter.fromJson(reader)
        15 -> bestArrivalTime = nullableStringAdapter.fromJson(reader)
        16 -> boardingTime = nullableStringAdapter.fromJson(reader)
        // travelStatus sits among the optional names in the list but is required, like indices 0
        // to 12.
        17 -> travelStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("travelStatus", "travelStatus", reader)
        18 -> legNumber = nullableStringAdapter.fromJson(reader)
        19 -> nextFlight = nextFlightAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Required values are checked in argument order, so the error names the earliest missing one.
    // For example, a payload lacking both pnr and gate reports pnr.
    return LiveActivityData(
      seat = seat ?: throw Util.missingProperty("seat", "seat", reader),
      boardingGroup = boardingGroup ?: throw Util.missingProperty("boardingGroup",
          "boardingGroup", reader),
      firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
      lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
      pnr = pnr ?: throw Util.missingProperty("pnr", "pnr", reader),
      flightStatus = flightStatus ?: throw Util.missingProperty("flightStatus",
          "flightStatus", reader),
      terminal = terminal ?: throw Util.missingProperty("terminal", "terminal", reader),
      gate = gate ?: throw Util.missingProperty("gate", "gate", reader),
      arrivalTerminal = arrivalTerminal ?: throw Util.missingProperty("arrivalTerminal",
          "arrivalTerminal", reader),
      arrivalGate = arrivalGate ?: throw Util.missingProperty("arrivalGate", "arrivalGate",
          reader),
      operatingFlightNumber = operatingFlightNumber ?: throw Util.missingProperty("operatingFlightNumber", "operatingFlightNumber", reader),
      departureAirport = departureAirport ?: throw Util.missingProperty("departureAirport",
          "departureAirport", reader),
      arrivalAirport = arrivalAirport ?: throw Util.missingProperty("arrivalAirport",
          "arrivalAirport", reader),
      bestDepartureTime = bestDepartureTime,
      scheduledDepartureTime = scheduledDepartureTime,
      bestArrivalTime = bestArrivalTime,
      boardingTime = boardingTime,
      travelStatus = travelStatus ?: throw Util.missingProperty("travelStatus",
          "travelStatus", reader),
      legNumber = legNumber,
      nextFlight = nextFlight
    )
  }

  /**
   * Throws instead of writing a JSON null. Callers that may hold null must use the nullSafe()
   * wrapper, as the message says.
   */
  public override fun toJson(writer: JsonWriter, value: LiveActivityData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("seat")
    stringAdapter.toJson(writer, value.seat)

    writer.name("boardingGroup")
    stringAdapter.toJson(writer, value.boardingGroup)

    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)

    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)

    writer.name("pnr")
    stringAdapter.toJson(writer, value.pnr)

    writer.name("flightStatus")
    stringAdapter.toJson(writer, value.flightStatus)

    writer.name("terminal")
    stringAdapter.toJson(writer, value.terminal)

    writer.name("gate")
    stringAdapter.toJson(writer, value.gate)

    writer.name("arrivalTerminal")
    stringAdapter.toJson(writer, value.arrivalTerminal)

    writer.name("arrivalGate")
    stringAdapter.toJson(writer, value.arrivalGate)

    writer.name("operatingFlightNumber")
    stringAdapter.toJson(writer, value.operatingFlightNumber)

    writer.name("departureAirport")
    stringAdapter.toJson(writer, value.departureAirport)

    writer.name("arrivalAirport")
    stringAdapter.toJson(writer, value.arrivalAirport)

    // A null optional value is written as a JSON null. Whether its name stays in the output
    // depends on the writer's serializeNulls setting.
    writer.name("bestDepartureTime")
    nullableStringAdapter.toJson(writer, value.bestDepartureTime)

    writer.name("scheduledDepartureTime")
    nullableStringAdapter.toJson(writer, value.scheduledDepartureTime)

    writer.name("bestArrivalTime")
    nullableStringAdapter.toJson(writer, value.bestArrivalTime)

    writer.name("boardingTime")
    nullableStringAdapter.toJson(writer, value.boardingTime)

    writer.name("travelStatus")
    stringAdapter.toJson(writer, value.travelStatus)

    writer.name("legNumber")
    nullableStringAdapter.toJson(writer, value.legNumber)

    writer.name("nextFlight")
    nextFlightAdapter.toJson(writer, value.nextFlight)

    writer.endObject()
  }

  /**
   * The capacity 38 is the exact result length: 21 characters of prefix, 16 for the class name and
   * 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LiveActivityData").append(')')
  }
}
