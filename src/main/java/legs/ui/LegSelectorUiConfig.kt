package legs.ui

/**
 * The leg selector's look when selected and when not: text appearance and colour resource ids, and
 * whether the selected leg is underlined.
 */
interface LegSelectorUiConfig {
    val selectedAirportCodeTextStyle: Int
    val selectedAirportCodeTextColor: Int
    val unselectedAirportCodeTextStyle: Int
    val unselectedAirportCodeTextColor: Int

    fun showUnderline(): Boolean
}
