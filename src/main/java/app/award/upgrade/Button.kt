/*
 * A UI item for a button with text, a variant and two optional action slots; a second constructor
 * turns a variant name into the enum.
 */
package app.award.upgrade

import androidx.annotation.Keep

@Keep
data class Button(
    val action: MideNexAction?,
    val actionV2: SduiEvent?,
    val text: String,
    val variant: ButtonVariant,
) :
    UiItem() {
    // Builds the button from the variant's enum name.
    constructor(
        action: MideNexAction?,
        action2: SduiEvent?,
        text: String,
        variant: String,
    ) : this(action, action2, text, ButtonVariant.valueOf(variant))

    /**
     * Only these two names resolve, so any other string throws IllegalArgumentException from
     * valueOf.
     */
    @Keep
    enum class ButtonVariant {
        PRIMARY,
        SECONDARY,
    }
}
