/*
 * One-shot navigation effects emitted by the banner view model.
 */
package banner.earlyaccess

sealed class NavigationEvent {
    data object NavigateToWhatsNew : NavigationEvent()
}
