/*
 * Converts between one flight's JSON object and FlightStatusFlight in both directions, handing
 * each member's value to a child adapter that is taken from the Moshi instance once, at
 * construction. fromJson walks the object's keys once and matches each against a fixed name table
 * by index. It holds the values in local nullable variables and builds the result only after the
 * object closes. It throws for any of the seven required members that never appeared. toJson
 * writes all nineteen keys back in table order, and the adapter keeps no state between calls
 * beyond its child adapters and name table.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlightStatusFlightJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlightStatusFlight>() {
  /**
   * Each name's position is the number selectName returns, so this order must match the when
   * branches in fromJson. For example, "irregEvent" is the eleventh entry, lands in branch 10 and
   * fills irregularStatus. Adding or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("marketingAirline", "operatingAirline",
      "wetleaseAirline", "departure", "arrival", "marketingNumber", "operatingNumber", "date",
      "duration", "overallStatus", "irregEvent", "disclaimer", "processStatus",
      "transportationInformation", "boardingTime", "previousFlight", "onBoardWifiUrl",
      "inflightEntertainmentUrl", "baggageBelt")

  /**
   * One adapter serves both marketingAirline and operatingAirline.
   */
  private val flightStatusAirlineAdapter: JsonAdapter<FlightStatusAirline> =
      moshi.adapter(FlightStatusAirline::class.java, emptySet(), "flightStatusAirline")

  /**
   * Same target type as flightStatusAirlineAdapter; only the label passed to moshi.adapter
   * differs.
   */
  private val wetleaseAirlineAdapter: JsonAdapter<FlightStatusAirline> =
      moshi.adapter(FlightStatusAirline::class.java, emptySet(), "flightStatusWetleaseAirline")

  /**
   * Shared by departure and arrival, which are both decoded as FlightStatusEvent.
   */
  private val flightStatusEventAdapter: JsonAdapter<FlightStatusEvent> =
      moshi.adapter(FlightStatusEvent::class.java, emptySet(), "flightStatusDeparture")

  /**
   * Reads marketingNumber, operatingNumber and date, which are all plain strings.
   */
  private val numberAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "number")

  /**
   * Used for every optional string member, from duration through baggageBelt.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "duration")

  /**
   * Declared with a nullable target type, so its result is assigned straight to the nullable
   * irregularStatus local without a null check.
   */
  private val irregularStatusAdapter: JsonAdapter<FlightStatusIrregularStatus?> =
      moshi.adapter(FlightStatusIrregularStatus::class.java, emptySet(), "irregularStatus")

  /**
   * javaObjectType requests the boxed java.lang.Boolean rather than the primitive boolean,
   * matching the nullable disclaimer local.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disclaimer")

  private val transportationInformationAdapter: JsonAdapter<FlightStatusTransportationInformation>
      = moshi.adapter(FlightStatusTransportationInformation::class.java, emptySet(),
      "transportationInformation")

  private val previousFlightAdapter: JsonAdapter<FlightStatusResponsePreviousFlight> =
      moshi.adapter(FlightStatusResponsePreviousFlight::class.java, emptySet(), "previousFlight")

  override fun fromJson(reader: JsonReader): FlightStatusFlight {
    // Every member starts as null. After the loop, null means the key was absent, or, for optional
    // members, present with a JSON null.
    var flightStatusAirline: FlightStatusAirline? = null
    var flightStatusOperatingAirline: FlightStatusAirline? = null
    var flightStatusWetleaseAirline: FlightStatusAirline? = null
    var flightStatusDeparture: FlightStatusEvent? = null
    var flightStatusArrival: FlightStatusEvent? = null
    var number: String? = null
    var operatingNumber: String? = null
    var date: String? = null
    var duration: String? = null
    var overallStatus: String? = null
    var irregularStatus: FlightStatusIrregularStatus? = null
    var disclaimer: Boolean? = null
    var processStatus: String? = null
    var transportationInformation: FlightStatusTransportationInformation? = null
    var boardingTime: String? = null
    var previousFlight: FlightStatusResponsePreviousFlight? = null
    var onBoardWifiUrl: String? = null
    var inflightEntertainmentUrl: String? = null
    var baggageBelt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When the name matches a table entry, selectName consumes it and returns its index. On no
      // match it returns -1 without consuming it, which is why the -1 branch skips the name before
      // the value. A repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required member fails here at once with unexpectedNull,
          // while an absent key fails later with missingProperty. For example, "departure": null
          // throws immediately, whereas omitting departure throws only after endObject.
          flightStatusAirline = flightStatusAirlineAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("flightStatusAirline", "marketingAirline", reader)
        }
        1 -> {
          flightStatusOperatingAirline = flightStatusAirlineAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("flightStatusOperatingAirline", "operatingAirline", reader)
        }
        2 -> {
          // Return Null Here instead of Exception
          flightStatusWetleaseAirline = wetleaseAirlineAdapter.fromJson(reader)
        }
        3 -> {
          flightStatusDeparture = flightStatusEventAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("flightStatusDeparture", "departure", reader)
        }
        4 -> {
          flightStatusArrival = flightStatusEventAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("flightStatusArrival", "arrival", reader)
        }
        5 -> {
          number = numberAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("number", "marketingNumber", reader)
        }
        6 -> {
          operatingNumber = numberAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("operatingNumber", "operatingNumber", reader)
        }
        7 -> {
          date = numberAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("date", "date", reader)
        }
        8 -> {
          // Return Null Here instead of Exception
          duration = stringAdapter.fromJson(reader)
        }
        9 -> {
          // Return Null Here instead of Exception
          overallStatus = stringAdapter.fromJson(reader)
        }
        10 -> {
          // Return Null Here instead of Exception
          irregularStatus = irregularStatusAdapter.fromJson(reader)
        }
        11 -> {
          // Return Null Here instead of Exception
          disclaimer = booleanAdapter.fromJson(reader)
        }
        12 -> {
          // Return Null Here instead of Exception
          processStatus = stringAdapter.fromJson(reader)
        }
        13 -> {
          // Return Null Here instead of Exception
          transportationInformation =
              transportationInformationAdapter.fromJson(reader)
        }
        14 -> {
          // Return Null Here instead of Exception
          boardingTime = stringAdapter.fromJson(reader)
        }
        15 -> {
          // Return Null Here instead of Exception
          previousFlight = previousFlightAdapter.fromJson(reader)
        }
        16 -> {
          // Return Null Here instead of Exception
          onBoardWifiUrl = stringAdapter.fromJson(reader)
        }
        17 -> {
          // Return Null Here instead of Exception
          inflightEntertainmentUrl = stringAdapter.fromJson(reader)
        }
        18 -> {
          // Return Null Here instead of Exception
          baggageBelt = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so unknown
          // members of any shape are tolerated.
          reader.skipValue()
        }
      }
    }
    // Runs before the result is built, leaving the reader past this object's closing brace for
    // whatever reads next, such as the next element of a flights array.
    reader.endObject()
    // The required checks run in argument order, so the first missing member wins. With both
    // departure and date absent, the error names departure.
    return FlightStatusFlight(
        flightStatusAirline = flightStatusAirline ?:
            throw Util.missingProperty("flightStatusAirline", "marketingAirline", reader),
        flightStatusOperatingAirline = flightStatusOperatingAirline ?:
            throw Util.missingProperty("flightStatusOperatingAirline", "operatingAirline", reader),
        flightStatusWetleaseAirline = flightStatusWetleaseAirline,
        flightStatusDeparture = flightStatusDeparture ?:
            throw Util.missingProperty("flightStatusDeparture", "departure", reader),
        flightStatusArrival = flightStatusArrival ?:
            throw Util.missingProperty("flightStatusArrival", "arrival", reader),
        number = number ?: throw Util.missingProperty("number", "marketingNumber", reader),
        operatingNumber = operatingNumber ?:
            throw Util.missingProperty("operatingNumber", "operatingNumber", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        duration = duration,
        overallStatus = overallStatus,
        irregularStatus = irregularStatus,
        disclaimer = disclaimer,
        processStatus = processStatus,
        transportationInformation = transportationInformation,
        boardingTime = boardingTime,
        previousFlight = previousFlight,
        onBoardWifiUrl = onBoardWifiUrl,
        inflightEntertainmentUrl = inflightEntertainmentUrl,
        baggageBelt = baggageBelt
    )
  }

  /**
   * Keys are named in the same order as the options table. Whether a null optional value is
   * emitted or dropped is left to the child adapter and the writer.
   */
  override fun toJson(writer: JsonWriter, value_: FlightStatusFlight?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("marketingAirline")
    flightStatusAirlineAdapter.toJson(writer, value_.flightStatusAirline)
    writer.name("operatingAirline")
    flightStatusAirlineAdapter.toJson(writer, value_.flightStatusOperatingAirline)
    writer.name("wetleaseAirline")
    wetleaseAirlineAdapter.toJson(writer, value_.flightStatusWetleaseAirline)
    writer.name("departure")
    flightStatusEventAdapter.toJson(writer, value_.flightStatusDeparture)
    writer.name("arrival")
    flightStatusEventAdapter.toJson(writer, value_.flightStatusArrival)
    writer.name("marketingNumber")
    numberAdapter.toJson(writer, value_.number)
    writer.name("operatingNumber")
    numberAdapter.toJson(writer, value_.operatingNumber)
    writer.name("date")
    numberAdapter.toJson(writer, value_.date)
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("overallStatus")
    stringAdapter.toJson(writer, value_.overallStatus)
    // The key written is "irregEvent", the same name read in branch 10, not the property name
    // irregularStatus.
    writer.name("irregEvent")
    irregularStatusAdapter.toJson(writer, value_.irregularStatus)
    writer.name("disclaimer")
    booleanAdapter.toJson(writer, value_.disclaimer)
    writer.name("processStatus")
    stringAdapter.toJson(writer, value_.processStatus)
    writer.name("transportationInformation")
    transportationInformationAdapter.toJson(writer, value_.transportationInformation)
    writer.name("boardingTime")
    stringAdapter.toJson(writer, value_.boardingTime)
    writer.name("previousFlight")
    previousFlightAdapter.toJson(writer, value_.previousFlight)
    writer.name("onBoardWifiUrl")
    stringAdapter.toJson(writer, value_.onBoardWifiUrl)
    writer.name("inflightEntertainmentUrl")
    stringAdapter.toJson(writer, value_.inflightEntertainmentUrl)
    writer.name("baggageBelt")
    stringAdapter.toJson(writer, value_.baggageBelt)
    writer.endObject()
  }

  /**
   * The capacity 40 equals the finished length: 21 characters for "GeneratedJsonAdapter(", 18 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FlightStatusFlight").append(')') }
}
