/*
 * Holds the label, visibility, enablement and action for a card's primary button, plus a shared
 * empty instance.
 */
package boardingpass.cardbutton

data class CardPrimaryButtonUiModel(
    val text: String,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val action: CardPrimaryAction
) {
    companion object {
        /**
         * Fallback for cards with no booking or no button: hidden, disabled, with a blank label
         * and a CHECK_IN action that has no effect.
         */
        val empty: CardPrimaryButtonUiModel = CardPrimaryButtonUiModel(
            text = "",
            isEnabled = false,
            isVisible = false,
            action = CardPrimaryAction.CHECK_IN
        )
    }
}
