/*
 * Holds the ordered accessibility texts for a flight; getEmpty returns one shared instance whose
 * list is empty.
 */
package search.recap.a11y

data class LantaDorA11yUiModel(val flightInfoA11yTexts: List<FlightInfoA11yText>) {

    companion object {

        private val EMPTY = LantaDorA11yUiModel(flightInfoA11yTexts = emptyList())

        fun getEmpty(): LantaDorA11yUiModel {
            return EMPTY
        }
    }
}
