/*
 * User and lifecycle events the banner view model handles in handleUiEvent.
 */
package banner.earlyaccess

sealed class UiEvent {
    data object OnActionButtonClick : UiEvent()
    data object OnClose : UiEvent()
    data object OnInit : UiEvent()
    data object OnRefresh : UiEvent()
}
