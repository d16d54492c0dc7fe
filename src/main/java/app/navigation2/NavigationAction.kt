/*
 * A closed set of navigation requests a screen can raise; two of them carry data.
 */
package app.navigation2

sealed class NavigationAction {

    data class MessageCenter(val hasMessageCenterIndicator: Boolean) : NavigationAction()

    data class HelpAndFeedback(val boundId: String? = null) : NavigationAction()

    data object Back : NavigationAction()
}
