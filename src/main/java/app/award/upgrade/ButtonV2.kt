/*
 * A UI item for a button with text, a variant, one optional event and a disabled flag; the variant
 * can also be given by name.
 */
package app.award.upgrade

import androidx.annotation.Keep

@Keep
data class ButtonV2(
    val text: String,
    val variant: ButtonV2Variant,
    val action2: SduiEvent?,
    val isDisabled: Boolean,
) :
    UiItem() {
    // Builds the button from the variant's enum name.
    constructor(
        text: String,
        variant: String,
        actionV2: SduiEvent?,
        isDisabled: Boolean,
    ) : this(text, ButtonV2Variant.valueOf(variant), actionV2, isDisabled)

    /**
     * The name lookup is case-sensitive: "PRIMARY" resolves, while "primary" throws
     * IllegalArgumentException.
     */
    @Keep
    enum class ButtonV2Variant {
        PRIMARY,
        SECONDARY,
    }
}
