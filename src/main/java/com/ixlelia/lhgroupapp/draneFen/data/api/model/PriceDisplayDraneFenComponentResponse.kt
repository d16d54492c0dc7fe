/*
 * Describes a price-display component parsed by Moshi: a required BigDecimal value plus an
 * optional label, currency and display flags. Nested enums limit variant, size and alignment to
 * fixed names. Optional fields that are missing fall back to the defaults declared in the
 * constructor.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

data class PriceDisplayDraneFenComponentResponse(
    @Transient @Json(name = "type") override val type: String = "priceDisplay",
    @Json(name = "variant") val variant: Variant = Variant.COMPACT,
    @Json(name = "size") val size: Size = Size.LARGE,
    @Json(name = "alignment") val alignment: Alignment = Alignment.START,
    @Json(name = "value") val value: BigDecimal,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "isCurrencyFirst") val isCurrencyFirst: Boolean? = false,
    @Json(name = "isDisabled") val isDisabled: Boolean? = false,
) : ItemDraneFenComponentResponse {

    /**
     * Each constant's JSON name equals its value string, so both map to the same text.
     */
    @JsonClass(generateAdapter = false)
    enum class Variant(val value: String) {

        @Json(name = "COMPACT")
        COMPACT(value = "COMPACT"),

        @Json(name = "INLINE")
        INLINE(value = "INLINE"),

        @Json(name = "COMPACT_INVERTED")
        COMPACT_INVERTED(value = "COMPACT_INVERTED"),

        @Json(name = "INLINE_INVERTED")
        INLINE_INVERTED(value = "INLINE_INVERTED"),
    }

    @JsonClass(generateAdapter = false)
    enum class Size(val value: String) {

        @Json(name = "SMALL")
        SMALL(value = "SMALL"),

        @Json(name = "MEDIUM")
        MEDIUM(value = "MEDIUM"),

        @Json(name = "LARGE")
        LARGE(value = "LARGE"),

        @Json(name = "EXTRA_LARGE")
        EXTRA_LARGE(value = "EXTRA_LARGE"),
    }

    @JsonClass(generateAdapter = false)
    enum class Alignment(val value: String) {

        @Json(name = "START")
        START(value = "START"),

        @Json(name = "END")
        END(value = "END"),
    }
}
