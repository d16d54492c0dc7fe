/*
 * Maps each of the four checkbox states to a drawable resource id for its icon.
 */
package app.checkbox

open class CheckboxIcon(
    defaultRes: Int,
    error: Int,
    checked: Int,
    disabled: Int
) {
    val resIds = mapOf(
        CheckboxState.DEFAULT to defaultRes,
        CheckboxState.ERROR to error,
        CheckboxState.CHECKED to checked,
        CheckboxState.DISABLED to disabled
    )
}
