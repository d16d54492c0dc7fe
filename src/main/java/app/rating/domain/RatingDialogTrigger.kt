/*
 * Lists the moments at which the rating dialog may be requested.
 */
package app.rating.domain

enum class RatingDialogTrigger {
    BEFORE_DEPARTURE
}
