/*
 * User actions the dialog pushes into the view model's handleUiEvent.
 */
package app.hilt.fragment

sealed class DialogEvent {
    data object OnDismiss : DialogEvent()
    data object OnRegisterForIxviLiaClick : DialogEvent()
}
