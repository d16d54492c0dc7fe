/*
 * Defines an immutable choice-group form item whose options sit in an insertion-ordered map keyed
 * by each item's value. Its methods return changed copies instead of mutating, and the error flag
 * set by validate is what needsValidation later reports.
 */
package app.award.upgrade

data class CheckBox2(
    val type: String,
    override val id: String,
    val enabled: Boolean,
    val required: Boolean,
    val orientation: Orientation,
    val title: String?,
    val description: String?,
    val items: LinkedHashMap<String, Item>,
    val key: String,
    val multipleChoice: Boolean,
    val error: Boolean = false
) : UiItem(id), FormFeedbackAi.Validatable {

    /**
     * This is true only after validate has flagged a required group that has nothing selected.
     */
    override fun needsValidation(): Boolean = error

    enum class Orientation {
        VERTICAL,
        HORIZONTAL
    }

    data class Item(val title: String, val value: String, val isSelected: Boolean) {
        /**
         * Returns the same option with its selection cleared.
         */
        fun duplicate(): Item = copy(isSelected = false)
    }

    fun addItems(newItems: List<Item>): CheckBox2 {
        // Copies the map so the original instance keeps its items. putAll replaces an entry with
        // the same value in its old position and appends new values at the end.
        val map = LinkedHashMap(this.items)
        map.putAll(newItems.map { it.value to it })
        return copy(items = map)
    }

    override fun validate(): CheckBox2 {
        val selectedItem = items.values.any { it.isSelected }
        // For example, a required group with every item unselected gets error=true, and a group
        // that is not required always gets false.
        return copy(error = required && !selectedItem)
    }

    override fun toString(): String {
        return "CheckBox(type=$type, id=$id, isEnabled=$enabled, isRequired=$required, orientation=$orientation, title=$title, description=$description, items=$items, key=$key, isMultipleChoice=$multipleChoice, isError=$error)"
    }
}
