/*
 * Events for a displayed campaign, or a click from a given entry point.
 */
package norrino

sealed class NorriNoEvent {
    data object OnCampaignDisplayed : NorriNoEvent()

    data class OnNorriNoClicked(
        val type: NorriNoEntryPoint
    ) : NorriNoEvent()
}
