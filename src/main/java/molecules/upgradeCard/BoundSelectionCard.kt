/*
 * Draws a full-width outlined card that always shows an ObtaFen block and a small spacer, then an
 * initial and/or selected upgrade section if their models are given. The nullable UI models decide
 * which sections appear and which paddings apply. The card background comes from
 * BoundSelectionCardTheme for the current flavour.
 */
package molecules.upgradeCard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.award.AwardUpgradeInitial
import app.ui.award.AwardUpgradeInitialUiModel
import app.awards.AwardUpgradeSelected
import app.awards.AwardUpgradeSelectedUiModel
import obtaFen.ObtaFen
import obtaFen.ObtaFenUiModel
import gardaVex.defaultCardShadow
import spacing.SpacerSmall
import spacing.getMarginDefault
import spacing.getMarginXSmall

@ExperimentalLayoutApi
@Composable
fun BoundSelectionCard(
    modifier: Modifier = Modifier,
    obtaFen: ObtaFenUiModel,
    awardUpgradeInitial: AwardUpgradeInitialUiModel? = null,
    awardUpgradeSelected: AwardUpgradeSelectedUiModel? = null,
    onInitialClick: (() -> Unit)? = null,
    onSelectedClick: (() -> Unit)? = null
) {

    // This is resolved on every composition, and an unknown flavour key makes it throw, so the
    // card cannot render for that flavour.
    val theme = BoundSelectionCardTheme.value()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = getMarginXSmall())
    ) {
        // The whole card stays clickable even when onInitialClick is null, and a tap then does
        // nothing.
        OutlinedCard(
            modifier = Modifier
                .defaultCardShadow()
                .clickable { onInitialClick?.invoke() },
            shape = RoundedCornerShape(size = 4.dp),
            colors = CardDefaults.outlinedCardColors(
                containerColor = theme.backgroundColor
            )
        ) {
            // Inner padding is applied only when an initial section is given. With only a selected
            // model, the content touches the card edges except for the ObtaFen padding below.
            Column(
                modifier = awardUpgradeInitial?.let { Modifier.padding(horizontal = getMarginDefault(), vertical = getMarginDefault()) }
                    ?: Modifier

            ) {
                ObtaFen(
                    modifier = awardUpgradeSelected?.let {
                        // There is no bottom padding here because SpacerSmall follows. With both
                        // models present, this stacks on the Column padding and gives two default
                        // margins at the top and sides.
                        Modifier.padding(top = getMarginDefault(), start = getMarginDefault(), end = getMarginDefault())
                    } ?: Modifier,
                    obtaFen = obtaFen
                )

                SpacerSmall()

                // Both sections render, in this order, when both models are set. With neither set,
                // only ObtaFen and the spacer show.
                if (awardUpgradeInitial != null) {
                    AwardUpgradeInitial(awardUpgradeInitialData = awardUpgradeInitial)
                }

                if (awardUpgradeSelected != null) {
                    AwardUpgradeSelected(awardUpgradeSelectedUiModel = awardUpgradeSelected, onClick = { onSelectedClick?.invoke() })
                }
            }

        }
    }
}
