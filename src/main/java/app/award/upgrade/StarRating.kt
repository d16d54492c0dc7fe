/*
 * Holds one star-rating form field as an immutable UI item whose error flag is recomputed by
 * validation.
 */
package app.award.upgrade

data class StarRating(
    val type: String,
    override val id: String,
    val key: String,
    val isEnabled: Boolean,
    val isRequired: Boolean,
    val starsCount: Int,
    val title: String? = null,
    val description: String? = null,
    val selectedStarsCount: Int,
    val isError: Boolean = false
) : UiItem(id), FormFeedbackAi.Validatable {

    override fun needsValidation(): Boolean = isError

    /**
     * Returns a copy marked in error only when the field is required and no star is selected, e.g.
     * 0 of 5 stars.
     */
    override fun validate(): StarRating =
        copy(isError = isRequired && selectedStarsCount == 0)
}
