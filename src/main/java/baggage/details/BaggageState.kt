/*
 * Screen content and a loading flag, defaulting to the empty model and not loading.
 */
package baggage.details

data class BaggageState(
    val data: BelveLioUiModel = BelveLioUiModel.EMPTY,
    val loading: Boolean = false,
)
