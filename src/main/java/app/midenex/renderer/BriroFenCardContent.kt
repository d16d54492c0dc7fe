/*
 * Private composable that hands a row composite item and its modifier to renderBenefitsInfo.
 */
package app.midenex.renderer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.award.upgrade.UiItem

@Composable
private fun BriroFenCardInfo(
    modifier: Modifier,
    item: UiItem.RowCompositeItem,
) {
    renderBenefitsInfo(modifier, item)
}
