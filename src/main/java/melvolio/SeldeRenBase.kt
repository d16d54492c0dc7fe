/*
 * Lays out a header above a white, rounded card that holds the caller's content, with the two
 * centered horizontally and spaced by a dimension resource. The card becomes a button: the primary
 * action runs on click and the secondary action on long click. Each accessibility label is passed
 * only when its matching action is present, so a label with no action is never announced. When
 * neither action is given, the card is not clickable and is marked as a traversal group instead.
 */
package melvolio

import accessibility2.traversalGroup
import accessibility2.visibleFocusBorder
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import app.resource.DimenIds
import gardaVex.defaultCardShadow

@Composable
fun SeldeRenBase(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    primaryAction: (() -> Unit)? = null,
    primaryLabel: String? = null,
    secondaryAction: (() -> Unit)? = null,
    secondaryLabel: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // This spacing sets the gap between the header and the card, since they are the column's only
    // two children.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = DimenIds.bound_card_spacing)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        header()

        Card(
            modifier =
                Modifier
                    .visibleFocusBorder()
                    .defaultCardShadow()
                    .then(
                        // Cards without actions are grouped for traversal instead of being clickable
                        if (primaryAction == null && secondaryAction == null) {
                            Modifier.traversalGroup(true)
                        } else {
                            // If only secondaryAction is set, the card still reacts to a plain
                            // tap, but the remembered lambda does nothing because primaryAction is
                            // null.
                            Modifier.combinedClickable(
                                role = Role.Button,
                                onClickLabel = if (primaryAction != null) primaryLabel else null,
                                onLongClickLabel = if (secondaryAction != null) secondaryLabel else null,
                                onLongClick = secondaryAction,
                                // Not having it as a closure means we don't create a new lambda every time.
                                onClick =
                                    remember(primaryAction) {
                                        { primaryAction?.invoke() }
                                    },
                            )
                        },
                    ),
            colors =
                CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
            shape = RoundedCornerShape(dimensionResource(id = DimenIds.bound_card_corner_radius)),
        ) {
            // Content runs in the card's ColumnScope, so callers can use column alignment and
            // weight modifiers directly.
            content()
        }
    }
}
