/*
 * Menu list state; empty() gives no items, nothing expanded, and scroll state (0, 0).
 */
package menu2

data class MenuItemListUiModel(
    val items: List<MenuItem2>,
    val expandedItems: List<Int>,
    val scrollState: Pair<Int, Int>,
) {

    companion object {

        fun empty(): MenuItemListUiModel {
            return MenuItemListUiModel(emptyList(), emptyList(), Pair(0, 0))
        }
    }
}
