/*
 * Immutable snapshot of the rating dialog; rating stays null until stars are picked, and trigger
 * stays null until Init.
 */
package rating

import app.rating.domain.RatingDialogTrigger

data class RatingState(
    val visible: Boolean = false,
    val rating: Int? = null,
    val trigger: RatingDialogTrigger? = null,
    val showError: Boolean = false
)
