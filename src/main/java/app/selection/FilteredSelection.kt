package app.selection

import menu2.MenuItem

abstract class FilteredSelection {
    protected abstract fun items(): List<Pair<MenuItem.Item.SubItem, Boolean>>

    /**
     * Keeps only the items whose flag is true, in their original order.
     */
    fun enabledItems(): List<MenuItem.Item.SubItem> =
        items().filter { (_, state) -> state }.map { (item, _) -> item }
}
