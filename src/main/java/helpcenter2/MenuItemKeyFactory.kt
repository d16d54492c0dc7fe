package helpcenter2

import menu2.MenuItem2

internal object MenuItemKeyFactory {
    /**
     * Creates a key for a menu item from the simple name of its class.
     *
     * @param menuItemUiModel The menu item to create a key for
     * @return A string key in format "menu_item_{simpleClassName}"
     */
    fun menuItemKey(menuItemUiModel: MenuItem2): String {
        // Items of the same class share one key. A class without a simple name yields
        // "menu_item_null".
        val className = menuItemUiModel::class.simpleName
        return "menu_item_$className"
    }
}
