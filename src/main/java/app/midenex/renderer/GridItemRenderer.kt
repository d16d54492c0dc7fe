/*
 * Renders a grid UI item as a horizontally scrolling grid with a fixed row count, where each cell
 * is a small basic container. All cells share one spacing state that grows to the tallest measured
 * cell height. That state sets both the gap between columns and the vertical padding around each
 * cell. A cell is enabled when it has action2 or action, and a tap runs action2 through its
 * handler when present, otherwise action.
 */
package app.midenex.renderer

import accessibility2.visibleFocusBorder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.award.upgrade.UiItem
import app.designsystem.BasicContainerUIModel
import app.designsystem.ContainerSize
import app.designsystem.basicContainer
import app.locale2.isNotNull

@Composable
private fun RendererCompositeItem.Grid(
    item: UiItem.Grid,
) {
    // Shared by every cell; starts at 0.dp and is raised only by the size callback below, and each
    // raise recomposes the grid with the new value.
    val gridSpacing = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    LazyHorizontalGrid(
        modifier = Modifier.testTag("draneFenGridSection_${item.id}"),
        contentPadding = PaddingValues(horizontal = Padding.zero),
        rows = GridCells.Fixed(MAX_ROW_COUNT),
        horizontalArrangement = Arrangement.spacedBy(gridSpacing.getGridSpacingDp()),
    ) {
        // Cells are created by index and read from item.items; with a fixed row count, the
        // horizontal grid fills each column top to bottom before moving right.
        items(item.items.size) { i ->
            basicContainer(
                modifier = Modifier
                    .padding(vertical = gridSpacing.getGridSpacingDp())
                    .onSizeChanged {
                        // Grow the shared spacing to the tallest item measured so far
                        if (gridSpacing.getGridSpacingDp() < with(density) { it.height.toDp() }) gridSpacing.setGridSpacing(
                            with(density) { it.height.toDp() }
                        )
                    }
                    .visibleFocusBorder(),

                containerUi = BasicContainerUIModel(
                    content = item.items[i].text,
                    iconUrl = item.items[i].iconUrl,
                    size = ContainerSize.SMALL,
                    enabled = item.items[i].action2.isNotNull() or item.items[i].action.isNotNull(),
                    action = item.items[i].action2?.let {
                        {
                            // action2 takes precedence, so a cell that has both actions calls only
                            // action2Handler.
                            callbacks.action2Handler(it)
                        }
                    } ?: item.items[i].action?.let {
                        {
                            callbacks.actionHandler(it)
                        }
                    }
                )
            )
        }
    }
}
