/*
 * Chooses which leading marker NotOrderedItemList draws before each entry.
 */
package list.item

enum class ListType {
    BULLET,
    CHECKMARK
}
