/*
 * Moshi adapter that converts ScannedDocument to and from a JSON object keyed docType through
 * validForCountry. fromJson accepts keys in any order, matches each one by its position in
 * options, skips unknown keys, and builds the object only after the closing brace. toJson writes
 * all ten keys in a fixed order. docId is the only required key: an explicit null or an absent key
 * throws, while every other key may be missing or null.
 */
package com.ixlelia.lhgroupapp.belritra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScannedDocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScannedDocument>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("docType",
        "docId", "firstName", "lastName", "gender", "issuingCountry", "dateOfBirth",
        "documentNumber", "dateOfExpiry", "validForCountry")

    /**
     * One nullable string adapter is shared by all optional fields; the last argument is only the
     * property name Moshi uses in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * The id gets its own adapter so its non-null type is kept, and a null is caught just after
     * reading.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    override fun fromJson(reader: JsonReader): ScannedDocument {
        var type: String? = null
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var gender: String? = null
        var issuingCountry: String? = null
        var dateOfBirth: String? = null
        var documentNumber: String? = null
        var dateOfExpiry: String? = null
        var validForCountry: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and that key and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader)
                // An explicit null for docId fails here, and the error names both the property and
                // the JSON key.
                1 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "docId", reader)
                2 -> firstName = stringAdapter.fromJson(reader)
                3 -> lastName = stringAdapter.fromJson(reader)
                4 -> gender = stringAdapter.fromJson(reader)
                5 -> issuingCountry = stringAdapter.fromJson(reader)
                6 -> dateOfBirth = stringAdapter.fromJson(reader)
                7 -> documentNumber = stringAdapter.fromJson(reader)
                8 -> dateOfExpiry = stringAdapter.fromJson(reader)
                9 -> validForCountry = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If docId never appeared, id is still null here and missingProperty is thrown.
        return ScannedDocument(
            type = type,
            id = id ?: throw Util.missingProperty("id", "docId", reader),
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            issuingCountry = issuingCountry,
            dateOfBirth = dateOfBirth,
            documentNumber = documentNumber,
            dateOfExpiry = dateOfExpiry,
            validForCountry = validForCountry
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScannedDocument?) {
        // A null document is rejected; callers that need to write null must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("docType")
        stringAdapter.toJson(writer, value_.type)
        writer.name("docId")
        idAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("issuingCountry")
        stringAdapter.toJson(writer, value_.issuingCountry)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("documentNumber")
        stringAdapter.toJson(writer, value_.documentNumber)
        writer.name("dateOfExpiry")
        stringAdapter.toJson(writer, value_.dateOfExpiry)
        writer.name("validForCountry")
        stringAdapter.toJson(writer, value_.validForCountry)
        writer.endObject()
    }

    /**
     * The capacity of 37 fits the fixed text that follows.
     */
    override fun toString(): String = StringBuilder(37)
        .append("GeneratedJsonAdapter(").append("ScannedDocument").append(')')
        .toString()
}
