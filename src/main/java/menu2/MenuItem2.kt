/*
 * Models menu list rows as a small tree: headers with an optional count, and items carrying
 * display text, a BookingCategory, an identity key and an optional parent link. Expandable items
 * hold their children in subItems, while subitems and non-expandable items can only point back to
 * an Item parent.
 */
package menu2

abstract class MenuItem2 {

    data class Header(
        val title: String,
        val itemsCount: Int? = null,
    ) : MenuItem2()

    open class Item(
        open val text: String,
        open val category: BookingCategory,
        open val key: Any = Any(),
        open val parent: MenuItem2? = null,
        open val a11yText: String? = null,
    ) : MenuItem2() {

        /**
         * Always passes NoneCategory.NONE upward, so a subitem never has a category of its own.
         */
        data class SubItem(
            override val text: String,
            override val key: Any = Any(),
            override val parent: Item? = null,
        ) : Item(text, category = NoneCategory.NONE, key = key, parent = parent)


        data class ExpandableItem(
            override val text: String,
            val leadingIcon: MenuItemIconModel? = null,
            val subItems: List<MenuItem2>,
            override val key: Any = Any(),
            override val category: BookingCategory = NoneCategory.NONE,
            override val parent: MenuItem2? = null,
        ) : Item(
            text,
            category = category,
            key = key,
            parent = parent,
        )

        data class NonExpandableItem(
            override val text: String,
            val leadingIcon: MenuItemIconModel? = null,
            val trailingIcon: MenuItemIconModel? = null,
            val showTrailingIcon: Boolean = false,
            override val key: Any = Any(),
            override val category: BookingCategory = NoneCategory.NONE,
            override val parent: Item? = null,
            override val a11yText: String? = null,
        ) : Item(text, category = category, key = key, parent = parent)
    }
}
