package baggage.items

import app.checkbox.CheckboxUiModel

/** One bag: its tag number ([identifier]), its passenger, its current status and its selection box. */
data class BaggageItemUiModel(
    val identifier: String,
    val passengerName: String,
    val status: String,
    val checkbox: CheckboxUiModel,
)
