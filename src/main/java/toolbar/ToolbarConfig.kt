package toolbar

/**
 * What the view toolbar shows: its title, whether it collapses, and which buttons it offers with
 * their actions. A button without an action falls back to the binder's default action.
 */
data class ToolbarConfig(
    val isCollapsible: Boolean = false,
    val showBackButton: Boolean = false,
    val title: String? = null,
    val showCloseButton: Boolean = false,
    val showExitButton: Boolean = false,
    val showHelpButton: Boolean = false,
    val showShareButton: Boolean = false,
    val showMessageCenterButton: Boolean = false,
    val showOverflowButton: Boolean = false,
    val showSyncStatus: Boolean = false,
    val showProfileLogoutButton: Boolean = false,
    val showAlarmsAndRemindersButton: Boolean = false,
    val showLogo: Boolean = false,
    val hasElevation: Boolean = true,
    val showParallaxView: Boolean = false,
    val showPhone: Boolean = false,
    val showNotificationBadge: Boolean = false,
    val filtersFabVisibility: Boolean = false,
    val onBackClick: (() -> Unit)? = null,
    val onCloseClick: (() -> Unit)? = null,
    val onHelpClick: (() -> Unit)? = null,
    val onShareClick: (() -> Unit)? = null,
    val onOverflowClick: (() -> Unit)? = null,
) {
    fun isParallaxViewVisible(): Boolean = showParallaxView
}
