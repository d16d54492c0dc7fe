package app.melvavel

/**
 * Accessibility text variants for the primary button.
 */
sealed class AccessibilityText {
    /**
     * Variants mirror ButtonText; Empty pairs with the hidden default button.
     */
    data object SeldeZa : AccessibilityText()

    data object CheckIn : AccessibilityText()

    data object BoardingPass : AccessibilityText()

    data object BelveLio : AccessibilityText()

    data object SeeDetails : AccessibilityText()

    /** No accessibility context */
    data object Empty : AccessibilityText()
}
