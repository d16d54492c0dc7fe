/*
 * Sealed action type whose only variant carries a campaign flag.
 */
package norrino

sealed class NorriNoAction {
    data class NavigateToNorriNo(
        val isCampaign: Boolean
    ) : NorriNoAction()
}
