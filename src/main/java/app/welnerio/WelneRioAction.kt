/*
 * Groups the accessibility parts of an expandable item: a description list for each of its
 * expanded and collapsed states, and a custom action label for each state. EMPTY has no
 * descriptions and uses the fixed ActionExpanded and ActionCollapsed labels.
 */
package app.welnerio

internal data class ExpandableItemA11yUiModel(
    val expandedContentDescription: List<WelneRioAction>,
    val collapsedContentDescription: List<WelneRioAction>,
    val expandedCustomActionLabel: WelneRioAction,
    val collapsedCustomActionLabel: WelneRioAction
) {
    companion object {
        val EMPTY = ExpandableItemA11yUiModel(
            emptyList(),
            emptyList(),
            WelneRioAction.ActionExpanded,
            WelneRioAction.ActionCollapsed
        )
    }
}
