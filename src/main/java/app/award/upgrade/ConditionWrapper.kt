/*
 * Picks a list of child items by the option chosen in a matching filter and checks those children
 * against the same filters.
 */
package app.award.upgrade

data class ConditionWrapper(
    override val id: String,
    val options: Map<String, List<UiItem>>
) : UiItem(id) {

    data class Filter(
        val id: String,
        val option: String
    )

    override fun matches(vararg conditionWrapperFilters: Filter): Boolean {
        /**
         * If no filter has this id, the lookup finds nothing. The empty list then makes all return
         * true.
         */
        val filter = conditionWrapperFilters.firstOrNull { it.id == this.id }
        return options[filter?.option].orEmpty().all {
            it.matches(*conditionWrapperFilters)
        }
    }
}
