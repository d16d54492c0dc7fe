/*
 * Reads and writes CustomFilter.Condition polymorphically by delegating to a Moshi
 * PolymorphicJsonAdapterFactory adapter keyed on the "type" property. Each label string maps to
 * exactly one subtype, and each subtype is then converted by its own adapter from the same Moshi
 * instance. For example, "Aircraft age" selects AircraftAge. Because the default value is null, an
 * unrecognised label reads as null rather than failing.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class CustomFilter_ConditionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomFilter.Condition>() {
    /**
     * The label strings are part of the JSON format, so renaming one breaks reading of stored
     * data. A new subtype needs its own withSubtype call to be readable or writable.
     */
    private val runtimeAdapter: JsonAdapter<CustomFilter.Condition> = PolymorphicJsonAdapterFactory.of(CustomFilter.Condition::class.java,
        "type").withSubtype(CustomFilter.Condition.Aircraft::class.java, "Aircraft").withSubtype(CustomFilter.Condition.AircraftAge::class.java, "Aircraft age").withSubtype(CustomFilter.Condition.Airline::class.java, "Airline").withSubtype(CustomFilter.Condition.Airport::class.java, "Airport").withSubtype(CustomFilter.Condition.Altitude::class.java, "Altitude").withSubtype(CustomFilter.Condition.Callsign::class.java, "Callsign").withSubtype(CustomFilter.Condition.Categories::class.java, "Categories").withSubtype(CustomFilter.Condition.Country::class.java, "Country").withSubtype(CustomFilter.Condition.Radar::class.java, "Radar").withSubtype(CustomFilter.Condition.Registration::class.java, "Registration").withSubtype(CustomFilter.Condition.Route::class.java, "Route").withSubtype(CustomFilter.Condition.Speed::class.java, "Speed").withSubtype(CustomFilter.Condition.Squawk::class.java, "Squawk").withDefaultValue(null).create(CustomFilter.Condition::class.java, emptySet(), moshi) as JsonAdapter<CustomFilter.Condition>

    override fun fromJson(reader: JsonReader): CustomFilter.Condition? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: CustomFilter.Condition?) {
        runtimeAdapter.toJson(writer, value)
    }
}
