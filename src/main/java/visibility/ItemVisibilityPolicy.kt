package visibility

import app.category.CategoryTitleProvider
import menu.MenuItem
import app.moremenu.MoreMenuItems

/**
 * Defines the visibility of menu items. Subclasses decide which items are shown and in which order.
 */
abstract class ItemVisibilityPolicy(
    private val itemUiModelProvider: MoreMenuItems,
    private val categoryHeaderTitleProvider: CategoryTitleProvider
) {

    /**
     * Returns every candidate item paired with its visibility flag. List order is display order,
     * and it also decides where each category header lands.
     */
    abstract fun MoreMenuItems.visibilityFor(): List<Pair<MenuItem, Boolean>>

    /**
     * Returns a list of visible menu items, removing invisible items and adding category headers
     */
    fun visibleItems(): List<MenuItem> {
        // Hidden items are dropped before headers are added, so a category with no visible item
        // gets no header. An empty result stays empty.
        return itemUiModelProvider.visibilityFor()
            .filter { it.second }
            .map { it.first }
            .insertCategoryHeaders()
    }

    /**
     * Puts a header before the first item of each category.
     */
    private fun List<MenuItem>.insertCategoryHeaders(): List<MenuItem> {
        // Each category gets one header only, placed before its first visible item. A category
        // that shows up again later gets no second header.
        val addedCategories = mutableSetOf<String>()
        val resultList = mutableListOf<MenuItem>()
        forEach { menuItem ->
            if (menuItem is MenuItem.Item && menuItem.category !in addedCategories) {
                resultList += MenuItem.Header(categoryHeaderTitleProvider.titleFor(menuItem.category))
                addedCategories += menuItem.category
            }
            resultList += menuItem
        }
        return resultList
    }
}
