/*
 * Holds one text-area form field as an immutable UI item whose error flag is recomputed by
 * validation.
 */
package app.award.upgrade

import utils.isMissing

data class TextArea(
    val type: String,
    override val id: String,
    val label: String,
    val key: String,
    val isEnabled: Boolean,
    val value: String,
    val isRequired: Boolean,
    val title: String?,
    val description: String?,
    val isError: Boolean = false
) : UiItem(id), FormFeedbackAi.Validatable {

    override fun needsValidation(): Boolean = isError

    /**
     * Returns a copy marked in error when the field is required and isMissing reports the value as
     * missing.
     */
    override fun validate(): TextArea =
        copy(isError = isRequired and isMissing(value))
}
