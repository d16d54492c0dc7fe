/*
 * Describes accessibility for an element; every field has a default, so callers set only what
 * applies.
 */
package app.award.upgrade

data class Accessibility (
    val role: Role? = null,
    val label: String? = null,
    val defaultAction: SduiEvent? = null,
    val customActions: List<Action> = emptyList(),
    val merge: Boolean = false,
    val ignore: Boolean = false,
) {
    enum class Role {
        BUTTON,
        IMAGE,
        HEADING
    }

    /**
     * Pairs an event with an optional label.
     */
    data class Action(
        val label: String?,
        val action: SduiEvent,
    )
}
