/*
 * One-shot effects the view model emits; the dialog fragment dismisses itself on each.
 */
package feedback2

sealed class FeedbackEffect {
    data object PersistFeedback : FeedbackEffect()
    data object DiscardFeedback : FeedbackEffect()
    data object DismissDialog : FeedbackEffect()
}
