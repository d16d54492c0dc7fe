/*
 * Optional texts for a popover; every field defaults to null.
 */
package app.config.flags

data class PopoverUiModel(
    val title: String? = null, val details: String? = null, val actionLabel: String? = null
)
