/*
 * Profile tab UI events, each dispatched by the view model's handleUiEvent.
 */
package app.activedot

sealed class ProfileTabEvent {
    data object OnInit : ProfileTabEvent()
    data object OnNavigateToProfile : ProfileTabEvent()
    data object OnResume : ProfileTabEvent()
}
