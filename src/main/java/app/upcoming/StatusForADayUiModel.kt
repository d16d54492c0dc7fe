package app.upcoming

import app.locale4.UiText

/**
 * The status-for-a-day link shown below an upcoming bound card.
 */
data class StatusForADayUiModel(val text: UiText.StringText)
