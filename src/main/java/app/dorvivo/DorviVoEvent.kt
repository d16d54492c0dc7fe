/*
 * Defines the events fed to the view model's reducer; UserAction is left open for subclassing, and
 * the view model's internal result events extend it.
 */
package app.dorvivo

import app.booking3.Passenger

sealed class DorviVoEvent {
    object Close : DorviVoEvent()
    object Submit : DorviVoEvent()
    object Confirm : DorviVoEvent()
    object Load : DorviVoEvent()
    object Dismiss : DorviVoEvent()
    class PassengerSelected(val passenger: Passenger) : DorviVoEvent()
    abstract class UserAction : DorviVoEvent()
}
