package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a server-driven UI column component, which is a vertical layout that arranges its child components
 * in a single column. This class allows for configuring the alignment and spacing of the items, and it can
 * contain multiple other UI components.
 *
 * Example JSON:
 * ```json
 * {
 *   "type": "column",
 *   "items": [],
 *   "spacing": "MEDIUM",
 *   "alignment": "LEFT"
 * }
 * ```
 *
 * @property type The type of the UI component, which is "column" in this case.
 * @property items A list of child UI components that will be laid out vertically in the column.
 * @property spacing The spacing between items in the column (optional).
 * @property alignment The horizontal alignment of the items inside the column (default is "LEFT").
 */
data class ColumnDraneFenComponentResponse(
    @Json(name = "type") @Transient override val type: String = "column",
    @Json(name = "items") val items: List<ItemDraneFenComponentResponse>,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "spacing") val spacing: Spacing? = null,
    @Json(name = "alignment") val alignment: Alignment? = Alignment.LEFT,
) : ItemDraneFenComponentResponse {

    /**
     * Represents the alignment options for the column's items.
     * - [LEFT]: Aligns items to the left.
     * - [CENTER]: Aligns items in the center.
     * - [RIGHT]: Aligns items to the right.
     */
    @JsonClass(generateAdapter = false)
    enum class Alignment(val value: String) {
        @Json(name = "LEFT")
        LEFT("LEFT"),

        @Json(name = "CENTER")
        CENTER("CENTER"),

        @Json(name = "RIGHT")
        RIGHT("RIGHT")
    }

    /**
     * Represents the spacing options between the items in the column.
     * - [SMALL]: Smallest spacing.
     * - [MEDIUM]: Medium spacing.
     * - [LARGE]: Largest spacing.
     */
    @JsonClass(generateAdapter = false)
    enum class Spacing(val value: String) {
        @Json(name = "SMALL")
        SMALL("SMALL"),

        @Json(name = "MEDIUM")
        MEDIUM("MEDIUM"),

        @Json(name = "LARGE")
        LARGE("LARGE")
    }
}
