/*
 * Models the pieces of a server-driven screen as a sealed tree of items, each with a string id and
 * an optional accessibility value. The row, column and padded column containers key their children
 * by id in insertion-ordered maps, so children keep the order in which they were added. withItem
 * returns a new container and leaves the old one unchanged. The matches check runs from containers
 * down to their children and is true for a container only when every child reports true. String
 * keys are mapped to enums through fromKey, which falls back to a default instead of failing.
 */
package app.award.upgrade

import androidx.annotation.DrawableRes
import java.util.UUID

/**
 * Subclasses without an id constructor parameter get a fresh random UUID per instance. Because
 * that id is not one of their data-class properties, equals ignores it and copy makes a new one,
 * so two ImageItems with the same url and description compare equal.
 */
sealed class UiItem(
    open val id: String = UUID.randomUUID().toString(),
    private val accessibility: Accessibility? = null,
) {
    data class ImageItem(
        val url: String,
        val contentDescription: String?,
    ) : UiItem()

    data class BadgeItem(val text: String, val variant: BadgeVariant) : UiItem() {
        /**
         * Keys match exactly and case-sensitively, so an unknown key such as "info" gives INFO.
         */
        enum class BadgeVariant(val key: String) {
            INFO("INFO"), INFO_NO_ICON("INFO_NO_ICON");

            companion object {
                fun fromKey(key: String) = entries.firstOrNull { it.key == key } ?: INFO
            }
        }
    }

    data class SpacerItem(val size: SpacerSize) : UiItem() {
        /**
         * An unrecognised key, for example "HUGE", gives M rather than an error.
         */
        enum class SpacerSize(val key: String) {
            XXS("XX_SMALL"), XS("X_SMALL"), S("SMALL"), M("MEDIUM"), L("LARGE"), ML("M_LARGE"), XL("X_LARGE"), XXL("XX_LARGE");

            companion object {
                fun fromKey(key: String) = entries.firstOrNull { it.key == key } ?: M
            }
        }
    }

    data class RowCompositeItem(
        val items: LinkedHashMap<String, UiItem>,
        override val id: String = UUID.randomUUID().toString(),
        val accessibility: Accessibility? = null,
    ) : UiItem(id, accessibility) {
        /**
         * Children are keyed by their own id. If two share an id, the later value replaces the
         * earlier one but keeps the earlier position.
         */
        constructor(
            items: List<UiItem>,
            accessibility: Accessibility? = null
        ) : this(
            items.associateBy { it.id }.toMap(LinkedHashMap()),
            accessibility = accessibility
        )

        /**
         * Each child is asked with no filters. An empty row gives true, while a row holding a
         * Divider gives false, since Divider keeps the base false.
         */
        override fun matches(vararg conditionWrapperFilters: ConditionWrapper.Filter): Boolean =
            items.values.all { it.matches() }

        /**
         * An existing id keeps its slot, so {a, b} with a new a stays {a, b}, while a new id is
         * appended: {a, b} plus c gives {a, b, c}. The row's id and accessibility carry over
         * through copy.
         */
        fun withItem(item: UiItem): RowCompositeItem {
            val updatedItems = items.toMutableMap().apply { put(item.id, item) }
            return copy(items = LinkedHashMap(updatedItems))
        }
    }

    data class ColumnCompositeItem(
        val items: LinkedHashMap<String, UiItem>,
        override val id: String = UUID.randomUUID().toString(),
        val accessibility: Accessibility? = null,
    ) : UiItem(id, accessibility) {
        /**
         * Unlike the row, accessibility has no default here, so callers must pass it, even as
         * null.
         */
        constructor(
            items: List<UiItem>,
            accessibility: Accessibility?
        ) : this(
            items.associateBy { it.id }.toMap(LinkedHashMap()),
            accessibility = accessibility
        )

        override fun matches(vararg conditionWrapperFilters: ConditionWrapper.Filter): Boolean =
            items.values.all { it.matches() }

        /**
         * Uses the same replace-in-place or append rule as the row, leaving the original column
         * unmodified.
         */
        fun withItem(item: UiItem): ColumnCompositeItem {
            val updatedItems = items.toMutableMap().apply { put(item.id, item) }
            return copy(items = LinkedHashMap(updatedItems))
        }
    }


    data class PaddedColumnCompositeItem(
        val items: LinkedHashMap<String, UiItem>,
        val paddingTop: PaddingSize,
        val paddingRight: PaddingSize,
        val paddingBottom: PaddingSize,
        val paddingLeft: PaddingSize,
        override val id: String = UUID.randomUUID().toString(),
    ) : UiItem(id) {
        /**
         * No accessibility reaches the base class, so accessibility() returns null for padded
         * columns.
         */
        constructor(
            items: List<UiItem>,
            paddingTop: PaddingSize,
            paddingRight: PaddingSize,
            paddingBottom: PaddingSize,
            paddingLeft: PaddingSize,
        ) : this(
            items.associateBy { it.id }.toMap(LinkedHashMap()),
            paddingTop = paddingTop,
            paddingRight = paddingRight,
            paddingBottom = paddingBottom,
            paddingLeft = paddingLeft
        )

        // The filters are passed on to the children here.
        override fun matches(vararg conditionWrapperFilters: ConditionWrapper.Filter): Boolean =
            items.values.all { it.matches(*conditionWrapperFilters) }

        fun withItem(item: UiItem): PaddedColumnCompositeItem {
            val updatedItems = items.toMutableMap().apply { put(item.id, item) }
            return copy(items = LinkedHashMap(updatedItems))
        }

        enum class PaddingSize(val key: String) {
            SMALL("SMALL"),
            MEDIUM("MEDIUM"),
            LARGE("LARGE"),
            NONE("NONE");

            companion object {
                /**
                 * A null or unknown key gives MEDIUM, so a missing value is not treated as NONE.
                 */
                fun fromKey(key: String?) = entries.firstOrNull { it.key == key } ?: MEDIUM
            }
        }
    }

    data class CardCompositeItem(
        val headerItems: List<UiItem>,
        val contentItems: List<UiItem>,
        val action: MideNexAction?,
    ) : UiItem() {
        /**
         * True only if both lists qualify, so two empty lists give true. The action plays no part.
         */
        override fun matches(vararg conditionWrapperFilters: ConditionWrapper.Filter): Boolean =
            headerItems.all { it.matches() } && contentItems.all { it.matches() }
    }

    data class MenuList(
        val items: List<MenuEntry> = emptyList(),
    ) : UiItem() {
        sealed interface MenuEntry

        data class MenuItem(
            val text: String,
            val iconUrl: String,
            val action: MideNexAction?,
            val action2: SduiEvent?,
        ) : MenuEntry

        data class MenuItemRes(val text: String, @DrawableRes val iconId: Int) : MenuEntry

        /**
         * Only the entry count decides: an empty list is true, and any entry makes it false.
         */
        override fun matches(vararg conditionWrapperFilters: ConditionWrapper.Filter): Boolean = items.isEmpty()
    }

    /**
     * isVisible is a var, so changing it also changes this item's equals and hashCode.
     */
    data class TelbeLix(
        val title: String,
        val description: String,
        val textLink: String,
        val imageUrl: String,
        val imageVariant: MediaKind,
        val action: MideNexAction?,
        val closeAction: MideNexAction?,
        val onAppearTracking: MideNexTracking? = null,
        var isVisible: Boolean = true,
        val closeActionV2: SduiEvent? = null,
        val actionV2: SduiEvent? = null,
        val scale: ImageScale = ImageScale.CROP,
    ) : UiItem() {
        enum class ImageScale { FIT, CROP }
    }

    /**
     * A single shared object, so its id is one UUID fixed for the process and every divider
     * compares equal.
     */
    data object Divider : UiItem()

    data class Grid(val columns: String, val items: List<BoxLink>) : UiItem() {
        /**
         * True only when there are no boxes. columns is not checked.
         */
        override fun matches(vararg conditionWrapperFilters: ConditionWrapper.Filter): Boolean = items.isEmpty()
    }

    data class MenuTextLinks(
        val items: List<TextLink> = emptyList(),
    ) : UiItem() {
        override fun matches(vararg conditionWrapperFilters: ConditionWrapper.Filter): Boolean = items.isEmpty()
    }

    /**
     * The accessibility value is also handed to the base class, which is what accessibility()
     * reads.
     */
    data class TextLink(
        val text: String,
        val action: MideNexAction?,
        val action2: SduiEvent?,
        val accessibility: Accessibility?,
    ) : UiItem(accessibility = accessibility)

    open fun accessibility(): Accessibility? = accessibility

    /** True when the item has nothing to show; containers ask their children. */
    open fun matches(vararg conditionWrapperFilters: ConditionWrapper.Filter): Boolean = false
}
