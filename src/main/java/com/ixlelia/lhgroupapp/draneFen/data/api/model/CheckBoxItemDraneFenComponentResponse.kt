package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * Represents an individual checkbox item in a group of checkboxes.
 *
 * Each checkbox item has a title (the label), a value (used for identification),
 * and a current state indicating whether the checkbox is selected or not.
 *
 * Example JSON representation:
 * ```json
 * {
 *   "title": "Option 1",
 *   "value": "option_1",
 *   "currentValue": true
 * }
 * ```
 *
 * @property title The title or label of the checkbox item.
 * @property value An identifier or value associated with the checkbox item.
 * @property currentValue The current state of the checkbox (true if checked, false if unchecked).
 */
data class CheckBoxItemDraneFenComponentResponse(
    @Json(name = "title") val title: String,
    @Json(name = "value") val value: String,
    @Json(name = "currentValue") val currentValue: Boolean? = false
)
