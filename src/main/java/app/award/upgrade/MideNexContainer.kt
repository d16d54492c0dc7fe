/*
 * Holds a titled set of UI items keyed by id in insertion order, with helpers that test every item
 * against filters and return updated copies instead of changing the map.
 */
package app.award.upgrade

data class MideNexContainer(
    val title: String?,
    val uiState: String?,
    val items: LinkedHashMap<String, UiItem>,
    val version: Int?
) {

    /**
     * When two items share an id, the later one wins but keeps the first one's slot, so ids a, b,
     * a give two entries.
     */
    constructor(title: String?, uiState: String?, items: List<UiItem>, version: Int? = null) : this(
        title = title,
        uiState = uiState,
        items = items.associateByTo(LinkedHashMap()) { it.id },
        version = version
    )

    fun allItemsMatch(vararg conditionWrapperFilters: ConditionWrapper.Filter): Boolean {
        if (items.isEmpty()) return true
        return items.values.all { item -> item.matches(*conditionWrapperFilters) }
    }

    fun withItem(item: UiItem): MideNexContainer {
        val updatedItems = LinkedHashMap(items)
        updatedItems[item.id] = item
        return copy(items = updatedItems)
    }

    fun withItems(newItems: List<UiItem>): MideNexContainer {
        val updatedItems = LinkedHashMap(items)
        // New items replace same-id entries in place; unseen ids are appended.
        updatedItems.putAll(newItems.associateBy { it.id })
        return copy(items = updatedItems)
    }
}
