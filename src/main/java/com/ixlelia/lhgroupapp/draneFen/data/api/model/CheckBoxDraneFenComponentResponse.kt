package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a checkbox component in a server-driven UI system.
 *
 * A checkbox allows the user to select or deselect one or more items from a list,
 * depending on whether multiple selection is enabled. The layout and state of
 * the checkbox are controlled by server-driven properties.
 *
 * Key features include:
 * - **Type**: The type of the component, set to `"checkBox"`.
 * - **ID and Key**: Identifiers used to reference the checkbox component.
 * - **Accessibility**: Optional accessibility settings for the checkbox, of type `AccessibilityDraneFenComponentResponse`.
 * - **Title and Description**: Optional labels and descriptions for the checkbox.
 *
 * **Example JSON representation:**
 * ```json
 * {
 *   "type": "checkBox",
 *   "id": "checkbox_123",
 *   "key": "checkbox_key",
 *   "title": "Checkbox Options",
 *   "description": "Select the checkboxes you want to apply",
 *   "isMultipleChoice": true,
 *   "isDisabled": false,
 *   "isRequired": true,
 *   "orientation": "VERTICAL",
 *   "items": [
 *     {
 *       "title": "Option 1",
 *       "value": "option_1",
 *       "currentValue": true
 *     },
 *     {
 *       "title": "Option 2",
 *       "value": "option_2",
 *       "currentValue": false
 *     }
 *   ]
 * }
 * ```
 *
 * @param type The type of the component (`"checkBox"`).
 * @param id An identifier for the checkbox component.
 * @param key A key used for identification and data binding.
 * @param accessibility Optional accessibility settings for the checkbox.
 * @param title An optional label for the checkbox.
 * @param description An optional description for the checkbox.
 * @param isDisabled Whether the checkbox is disabled (default is `false`).
 * @param isRequired Whether the checkbox is required (default is `true`).
 * @param isMultipleChoice Whether the checkbox supports multiple selections (default is `false`).
 * @param orientation The layout orientation for the checkboxes.
 * @param items A list of checkbox items and their associated titles, values, and current states.
 */
data class CheckBoxDraneFenComponentResponse(
    @Json(name = "type") @Transient override val type: String = "checkBox",
    @Json(name = "id") val id: String,
    @Json(name = "key") val key: String,
    @Json(name = "isDisabled") val isDisabled: Boolean = false,
    @Json(name = "isRequired") val isRequired: Boolean = true,
    @Json(name = "orientation") val orientation: Orientation,
    @Json(name = "items") val items: List<CheckBoxItemDraneFenComponentResponse>,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "isMultipleChoice") val isMultipleChoice: Boolean? = false
) : ItemDraneFenComponentResponse {

    /**
     * Represents the orientation of checkboxes.
     *
     * - [HORIZONTAL]: Checkboxes are arranged horizontally.
     * - [VERTICAL]: Checkboxes are arranged vertically.
     */
    @JsonClass(generateAdapter = false)
    enum class Orientation(val value: String) {
        @Json(name = "VERTICAL")
        VERTICAL("VERTICAL"),

        @Json(name = "HORIZONTAL")
        HORIZONTAL("HORIZONTAL")
    }
}
