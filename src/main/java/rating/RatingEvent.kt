/*
 * Inputs to the rating view model: opening with a trigger, picking a star count, closing, or
 * rating.
 */
package rating

import app.rating.domain.RatingDialogTrigger

sealed class RatingEvent {
    data class Init(val trigger: RatingDialogTrigger) : RatingEvent()
    data class Select(val rating: Int) : RatingEvent()
    object CloseClicked : RatingEvent()
    object RateClicked : RatingEvent()
    abstract class Action : RatingEvent()
}
