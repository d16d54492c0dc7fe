package tableitem

import availability.AvailabilityStatus

/**
 * One row of a table: a title with an optional subtitle on the left, and on the right a value,
 * an optional auxiliary label above it and an optional status indicator. description, when set,
 * is what accessibility services read for the whole row.
 */
data class TableItemUiModel(
    val title: String,
    val subTitle: String? = null,
    val topRightText: String? = null,
    val topRightAuxiliaryText: String? = null,
    val status: AvailabilityStatus? = null,
    val description: String? = null,
)
