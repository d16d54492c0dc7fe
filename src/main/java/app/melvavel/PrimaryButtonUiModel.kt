package app.melvavel

/**
 * UI model for the primary action button.
 *
 * @property text Button text (type-safe via sealed class)
 * @property accessibilityText Accessibility context (type-safe via sealed class)
 * @property isVisible Button visibility
 * @property action Button action type for tracking
 */
data class PrimaryButtonUiModel(
    val text: ButtonText,
    val accessibilityText: AccessibilityText,
    val isVisible: Boolean,
    val action: ButtonAction
) {
    /**
     * DEFAULT still carries CheckIn text because text cannot be null, so renderers must check
     * isVisible, not the text, to tell that the button is hidden.
     */
    companion object {
        /** Default button with no visibility */
        val DEFAULT = PrimaryButtonUiModel(
            text = ButtonText.CheckIn,
            accessibilityText = AccessibilityText.Empty,
            isVisible = false,
            action = ButtonAction.NONE
        )
    }
}
