/*
 * Box links laid out in columns. matches returns true only when there are no links.
 */
package app.award.upgrade

data class MenuBoxLinks(
    val columns: String,
    val items: List<BoxLink>,
) : UiItem() {

    override fun matches(vararg conditionWrapperFilters: ConditionWrapper.Filter): Boolean =
        items.isEmpty()
}
