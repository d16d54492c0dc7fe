/*
 * One-off effects from the rating view model; DismissDialog makes the fragment close itself.
 */
package rating

sealed class RatingEffect {
    data object DismissDialog : RatingEffect()
}
