/*
 * Subclasses supply items paired with a flag; enabledItems keeps, in order, those whose flag is
 * true.
 */
package app.selection

import menu2.MenuItem2

abstract class FilteredSelection {
    protected abstract fun items(): List<Pair<MenuItem2.Item.SubItem, Boolean>>

    fun enabledItems(): List<MenuItem2.Item.SubItem> =
        items().filter { (_, state) -> state }.map { (item, _) -> item }
}
