/*
 * Moshi model for a price display item: a required decimal value and variant, plus optional
 * alignment, size, currency, label and flags. Its three nested enums use JSON names equal to their
 * constant names.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kotlin.jvm.Transient

/**
 * Omitted alignment and size default to START and LARGE; value and variant have no default, so
 * JSON lacking either fails to parse.
 */
internal data class PriceDisplaySduiResponse2(
    @Transient @Json(name = "type") override val type: String = "priceDisplay",
    @Json(name = "alignment") val alignment: Alignment = Alignment.START,
    @Json(name = "size") val size: Size = Size.LARGE,
    @Json(name = "value") val value: BigDecimal,
    @Json(name = "variant") val variant: Variant,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "isCurrencyFirst") val isCurrencyFirst: Boolean? = false,
    @Json(name = "isDisabled") val isDisabled: Boolean? = false,
    @Json(name = "label") val label: String? = null,
) : ItemSduiResponse2 {

    @JsonClass(generateAdapter = false)
    internal enum class Alignment(val value: String) {
        @Json(name = "END")
        END("END"),

        @Json(name = "START")
        START("START"),
    }

    @JsonClass(generateAdapter = false)
    internal enum class Size(val value: String) {
        @Json(name = "EXTRA_LARGE")
        EXTRA_LARGE("EXTRA_LARGE"),

        @Json(name = "LARGE")
        LARGE("LARGE"),

        @Json(name = "MEDIUM")
        MEDIUM("MEDIUM"),

        @Json(name = "SMALL")
        SMALL("SMALL"),
    }

    @JsonClass(generateAdapter = false)
    internal enum class Variant(val value: String) {
        @Json(name = "COMPACT")
        COMPACT("COMPACT"),

        @Json(name = "COMPACT_INVERTED")
        COMPACT_INVERTED("COMPACT_INVERTED"),

        @Json(name = "INLINE")
        INLINE("INLINE"),

        @Json(name = "INLINE_INVERTED")
        INLINE_INVERTED("INLINE_INVERTED"),
    }
}
