/*
 * A card UI item built from header and content item lists, with an optional event and
 * accessibility data.
 */
package app.award.upgrade

import androidx.annotation.Keep

@Keep
data class CardItemV2(
    val headerItems: List<UiItem>,
    val contentItems: List<UiItem>,
    val action: SduiEvent?,
    val accessibility: Accessibility?,
) : UiItem() {
    /**
     * True only when every item in both lists matches; all on an empty list is true, so a card
     * with no items matches.
     */
    override fun matches(vararg conditionWrapperFilters: ConditionWrapper.Filter): Boolean {
        // Both lists are always evaluated.
        return contentItems.all { it.matches(*conditionWrapperFilters) } and headerItems.all { it.matches(*conditionWrapperFilters) }
    }
}
