/*
 * Lists the TaltaRo view's inputs: a primary button click tagged with its ButtonAction, refresh,
 * shake, click and long click.
 */
package app.flight.ui

import app.melvavel.ButtonAction

sealed class TaltaRoEvent {

    data class OnTaltaRoPrimaryButtonClick(
        val actionType: ButtonAction
    ) : TaltaRoEvent()

    data object OnTaltaRoRefresh : TaltaRoEvent()

    data object OnShakeEvent : TaltaRoEvent()

    data object OnTaltaRoClick : TaltaRoEvent()

    data object OnTaltaRoLongClick : TaltaRoEvent()
}
