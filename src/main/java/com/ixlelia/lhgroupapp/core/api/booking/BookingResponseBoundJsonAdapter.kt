/*
 * Reads and writes the JSON for BookingResponseBound, whose fourteen properties mix required
 * values, nullable objects, and Booleans or Strings that have constructor defaults. fromJson walks
 * the object once, keeping each value in a local variable and clearing a bit in mask0 for each
 * defaulted property that actually appears. After the object ends, the mask decides the
 * construction path. If every defaulted property was present, the primary constructor is used;
 * otherwise Kotlin's synthetic defaults constructor, found by reflection and cached in
 * constructorRef, fills in the defaults for the bits still set. toJson writes every property in
 * declaration order through the same shared adapters.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.ixlelia.lhgroupapp.core.api.booking.cateringPreorder.CateringPreorderResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class BookingResponseBoundJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingResponseBound>() {
  /**
   * Each index in this table is both the when branch in fromJson and the bit number used in mask0,
   * so inserting or reordering a name shifts both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "durationSeconds",
      "irreg", "fastLane", "flights", "cateringPreorder", "bravoLioReportingAvailable",
      "reservationExpiryDateTime", "isReservationConfirmationImpossibleDueToIrregularity", "isEligibleForUpgrade",
      "isBaggageDelayed", "airportrUrl", "mbpDcsRecordLocator", "co2Compensation")

  private val durationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "duration")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "durationSeconds")

  private val irregAdapter: JsonAdapter<BookingResponseBoundIrreg> =
      moshi.adapter(BookingResponseBoundIrreg::class.java, emptySet(), "irreg")

  private val fastLaneAdapter: JsonAdapter<BookingResponseFastLane> =
      moshi.adapter(BookingResponseFastLane::class.java, emptySet(), "fastLane")

  private val flightsAdapter: JsonAdapter<List<BookingResponseFlight>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingResponseFlight::class.java),
      emptySet(), "flights")

  private val cateringPreorderAdapter: JsonAdapter<CateringPreorderResponse> =
      moshi.adapter(CateringPreorderResponse::class.java, emptySet(), "cateringPreorder")

  /**
   * This one adapter reads and writes all four Boolean properties; the name passed at lookup is
   * only that of the first.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "bravoLioReportingAvailable")

  /**
   * Shared by every nullable String property; unlike the adapter for duration, its null results
   * are stored rather than rejected.
   */
  private val reservationExpiryDateTimeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "reservationExpiryDateTime")

  /**
   * The synthetic constructor is looked up on first need and kept for later calls; two threads
   * arriving at once may each look it up, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<BookingResponseBound>? = null

  public override fun fromJson(reader: JsonReader): BookingResponseBound {
    var duration: String? = null
    var durationSeconds: Int? = null
    var irreg: BookingResponseBoundIrreg? = null
    var fastLane: BookingResponseFastLane? = null
    var flights: List<BookingResponseFlight>? = null
    var cateringPreorder: CateringPreorderResponse? = null
    // The Booleans start as false only so that each primitive slot of the reflective call gets a
    // value; when the key is absent, the set mask bit makes the constructor use its own default.
    var bravoLioReportingAvailable: Boolean? = false
    var reservationExpiryDateTime: String? = null
    var isReservationConfirmationImpossibleDueToIrregularity: Boolean? = false
    var isEligibleForUpgrade: Boolean? = false
    var isBaggageDelayed: Boolean? = false
    var airportrUrl: String? = null
    var mbpDcsRecordLocator: String? = null
    var co2Compensation: String? = null
    // A set bit means the field was absent and its default value applies
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the option index, or -1 for a key not in the table, which is then skipped
      // along with its value; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> duration = durationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("duration", "duration", reader)
        1 -> durationSeconds = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("durationSeconds", "durationSeconds", reader)
        // irreg, fastLane and cateringPreorder accept an explicit null and have no mask bit, so an
        // absent key and a null both leave them null.
        2 -> irreg = irregAdapter.fromJson(reader)
        3 -> fastLane = fastLaneAdapter.fromJson(reader)
        // A JSON null for flights is rejected here; an absent flights key is rejected only after
        // the whole object has been read.
        4 -> flights = flightsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flights", "flights", reader)
        5 -> cateringPreorder = cateringPreorderAdapter.fromJson(reader)
        6 -> {
          bravoLioReportingAvailable = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bravoLioReportingAvailable", "bravoLioReportingAvailable", reader)
          // Clearing bit 6 records that bravoLioReportingAvailable came from the JSON, so the
          // constructor must not replace it with its default.
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> reservationExpiryDateTime = reservationExpiryDateTimeAdapter.fromJson(reader)
        8 -> {
          isReservationConfirmationImpossibleDueToIrregularity = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isReservationConfirmationImpossibleDueToIrregularity",
                  "isReservationConfirmationImpossibleDueToIrregularity", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          isEligibleForUpgrade = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isEligibleForUpgrade", "isEligibleForUpgrade", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          isBaggageDelayed = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isBaggageDelayed", "isBaggageDelayed", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          // An explicit null still clears the bit, so a JSON null overrides any default
          // airportrUrl has and the object gets null.
          airportrUrl = reservationExpiryDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          mbpDcsRecordLocator = reservationExpiryDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        // co2Compensation, like reservationExpiryDateTime, clears no mask bit, so an absent key
        // and a JSON null both pass null to the constructor.
        13 -> co2Compensation = reservationExpiryDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field with a default value was present, so the primary constructor can be called directly
    if (mask0 == 0xffffe0bf.toInt()) {
      // Required properties still throw here if their keys never appeared, even when all the
      // defaulted ones did.
      return BookingResponseBound(
          duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
          durationSeconds = durationSeconds ?: throw Util.missingProperty("durationSeconds", "durationSeconds",
              reader),
          irreg = irreg,
          fastLane = fastLane,
          flights = flights ?: throw Util.missingProperty("flights", "flights", reader),
          cateringPreorder = cateringPreorder,
          bravoLioReportingAvailable = bravoLioReportingAvailable as Boolean,
          reservationExpiryDateTime = reservationExpiryDateTime,
          isReservationConfirmationImpossibleDueToIrregularity =
              isReservationConfirmationImpossibleDueToIrregularity as Boolean,
          isEligibleForUpgrade = isEligibleForUpgrade as Boolean,
          isBaggageDelayed = isBaggageDelayed as Boolean,
          airportrUrl = airportrUrl,
          mbpDcsRecordLocator = mbpDcsRecordLocator,
          co2Compensation = co2Compensation
      )
    }
    // Otherwise the synthetic defaults constructor fills in the absent fields
    val localConstructor: Constructor<BookingResponseBound> = this.constructorRef
        ?: BookingResponseBound::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, BookingResponseBoundIrreg::class.java,
            BookingResponseFastLane::class.java, List::class.java, CateringPreorderResponse::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The synthetic constructor takes the fourteen values, then mask0 and a null marker; for each
    // set bit it computes that property's default and ignores the value passed. Its parameter list
    // in the lookup above must follow any change to BookingResponseBound's properties, or the
    // reflective lookup fails.
    return localConstructor.newInstance(
        duration ?: throw Util.missingProperty("duration", "duration", reader),
        durationSeconds ?: throw Util.missingProperty("durationSeconds", "durationSeconds", reader),
        irreg,
        fastLane,
        flights ?: throw Util.missingProperty("flights", "flights", reader),
        cateringPreorder,
        bravoLioReportingAvailable,
        reservationExpiryDateTime,
        isReservationConfirmationImpossibleDueToIrregularity,
        isEligibleForUpgrade,
        isBaggageDelayed,
        airportrUrl,
        mbpDcsRecordLocator,
        co2Compensation,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingResponseBound?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including null ones; whether a null name and value actually
    // appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.name("durationSeconds")
    intAdapter.toJson(writer, value_.durationSeconds)
    writer.name("irreg")
    irregAdapter.toJson(writer, value_.irreg)
    writer.name("fastLane")
    fastLaneAdapter.toJson(writer, value_.fastLane)
    writer.name("flights")
    flightsAdapter.toJson(writer, value_.flights)
    writer.name("cateringPreorder")
    cateringPreorderAdapter.toJson(writer, value_.cateringPreorder)
    writer.name("bravoLioReportingAvailable")
    booleanAdapter.toJson(writer, value_.bravoLioReportingAvailable)
    writer.name("reservationExpiryDateTime")
    reservationExpiryDateTimeAdapter.toJson(writer, value_.reservationExpiryDateTime)
    writer.name("isReservationConfirmationImpossibleDueToIrregularity")
    booleanAdapter.toJson(writer, value_.isReservationConfirmationImpossibleDueToIrregularity)
    writer.name("isEligibleForUpgrade")
    booleanAdapter.toJson(writer, value_.isEligibleForUpgrade)
    writer.name("isBaggageDelayed")
    booleanAdapter.toJson(writer, value_.isBaggageDelayed)
    writer.name("airportrUrl")
    reservationExpiryDateTimeAdapter.toJson(writer, value_.airportrUrl)
    writer.name("mbpDcsRecordLocator")
    reservationExpiryDateTimeAdapter.toJson(writer, value_.mbpDcsRecordLocator)
    writer.name("co2Compensation")
    reservationExpiryDateTimeAdapter.toJson(writer, value_.co2Compensation)
    writer.endObject()
  }

  /**
   * 42 is the exact length of "GeneratedJsonAdapter(BookingResponseBound)": 21 plus 20 plus 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BookingResponseBound").append(')') }
}
