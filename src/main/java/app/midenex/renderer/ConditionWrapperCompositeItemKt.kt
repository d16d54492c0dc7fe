package app.midenex.renderer

import androidx.compose.runtime.Composable
import app.award.upgrade.ConditionWrapper
import dranefen.LocalConditionWrapperFilters

/**
 * Renders a ConditionWrapper composite item.
 * A conditionWrapper can contain one or more options, where each option maps to a list of UiItems.
 * The relation between conditionWrapperId and selected option is provided by
 * [LocalConditionWrapperFilters]. Based on that, the matching option's
 * items are resolved and rendered. If no filter is found, nothing is rendered.
 */
@Composable
fun ConditionWrapperCompositeItemRenderer(
    item: ConditionWrapper,
) {
    // The first filter whose id matches wins; later duplicates are ignored.
    val conditionWrapperFilters = LocalConditionWrapperFilters.current
    val filter = conditionWrapperFilters
        .find { filter -> filter.id == item.id }
        ?.option

    // A missing filter gives a null key, which falls back to an empty list, so nothing renders.
    val items = item.options[filter] ?: emptyList()
    items.forEach {
        RendererCompositeItem(item = it)
    }

}
