/*
 * A list row with a value, an optional label and an optional badge. The variant picks whether the
 * label or the value comes first.
 */
package app.award.upgrade

data class ListItem2(
    val value: String,
    val label: String?,
    val variant: ListItemVariant,
    val badge: BadgeV2?,
) : UiItem() {
    enum class ListItemVariant { LABEL_FIRST, VALUE_FIRST }

    override fun toString(): String =
        "ListItem(value=$value, label=$label, variant=$variant, badge=$badge)"
}
