/*
 * Internal events that the view model reduces into the dot's visibility state.
 */
package app.activedot

sealed interface ActiveDotVisibility {

    data class ActiveDotVisibilityChanged(val isVisible: Boolean) : ActiveDotVisibility
}
