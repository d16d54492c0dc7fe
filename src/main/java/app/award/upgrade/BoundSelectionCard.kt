/*
 * Combines an ObtaFen with an award upgrade state and an optional event.
 */
package app.award.upgrade

data class BoundSelectionCard (
    val obtaFen: ObtaFen,
    val state: AwardUpgradeState,
    val action: SduiEvent?
): UiItem()
