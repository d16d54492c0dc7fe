/*
 * Describes UI text by resource id plus a plural quantity or format arguments, for later
 * resolution.
 */
package app.locale4

sealed interface UiText {

    data class PluralText(
        val resId: Int,
        val quantity: Int,
    ) : UiText

    data class StringText private constructor(
        val resId: Int,
        val args: ArrayList<Any>,
    ) : UiText {

        constructor(resId: Int, vararg args: Any) : this(resId, ArrayList(args.toList()))
    }
}
