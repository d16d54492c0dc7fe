/*
 * User actions from the popup; the view model maps each to exactly one effect.
 */
package feedback2

sealed class FeedbackEvent {
    data object OnPersistSelected : FeedbackEvent()
    data object OnDiscardSelected : FeedbackEvent()
    data object OnClickOutside : FeedbackEvent()
}
