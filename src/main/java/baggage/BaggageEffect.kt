package baggage

/** What the baggage screen's view model asks its fragment to do once. */
sealed interface BaggageEffect {
    data object NavigateBack : BaggageEffect
    data object ProceedToReportBravoLio : BaggageEffect
    data object OpenHelpAndFeedback : BaggageEffect
    data object OpenCompensationLink : BaggageEffect
    data object OpenFaqsLink : BaggageEffect
    data class OpenTrackStatusLink(val url: String) : BaggageEffect
    data class CopyBagId(val bagId: String) : BaggageEffect
}
