/*
 * Keeps a form's items keyed by id in insertion order, plus an optional submit action, and returns
 * changed copies instead of editing itself. withItem and withItems copy the map and replace
 * entries by id, and validateItems puts each Validatable item's validate() result back through
 * withItems.
 */
package app.award.upgrade

data class FormFeedbackAi private constructor(
    override val id: String,
    val items: LinkedHashMap<String, UiItem>,
    private val metadata: Map<String, Any>,
    val submit: Submit?,
    private val successPageItems: List<UiItem>,
) : UiItem(id) {
    data class Submit(
        val title: String,
        val request: MideNexRequest,
        val tracking: MideNexTracking,
    )

    interface Validatable {
        fun needsValidation(): Boolean

        fun validate(): UiItem
    }

    /**
     * If the list has duplicate ids, the last item wins but keeps the first one's position in the
     * map.
     */
    constructor(
        id: String,
        items: List<UiItem>,
        metadata: Map<String, Any>,
        submit: Submit?,
        successPageItems: List<UiItem>,
    ) : this(
        id,
        LinkedHashMap(items.associateBy { it.id }),
        metadata,
        submit,
        successPageItems,
    )

    override fun matches(vararg conditionWrapperFilters: ConditionWrapper.Filter): Boolean =
        items.values.all { it.matches() } && submit == null

    fun anyNeedsValidation(): Boolean {
        return items.values.any { it is Validatable && it.needsValidation() }
    }

    /**
     * The original instance stays unchanged because the map is copied. An existing id keeps its
     * slot, and a new id goes last.
     */
    fun withItem(item: UiItem): FormFeedbackAi =
        copy(
            items =
                LinkedHashMap(items).apply {
                    put(item.id, item)
                },
        )

    fun withItems(newItems: List<UiItem>): FormFeedbackAi =
        copy(
            items =
                LinkedHashMap(items).apply {
                    putAll(newItems.associateBy { it.id })
                },
        )

    fun validateItems(): FormFeedbackAi =
        withItems(
            items.values.map { item ->
                (item as? Validatable)?.run { validate() } ?: item
            },
        )
}
