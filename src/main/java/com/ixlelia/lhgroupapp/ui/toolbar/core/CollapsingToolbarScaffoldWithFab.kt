/*
 * Lays out a collapsing toolbar, a floating action button and body content in one custom layout.
 * The toolbar is measured first, which updates the shared ToolbarScrollController bounds before
 * the body height is derived from them. Nested scroll from the body feeds the strategy's
 * connection, which changes the toolbar height or the scaffold offset, and both layouts read that
 * state again. CollapsingToolbar then moves each toolbar child between its collapsed and expanded
 * alignments by the controller's progress.
 */
package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarTheme
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A collapsing toolbar above a body, with a floating action button at the bottom.
 *
 * Body scrolling moves the toolbar as [scrollStrategy] says. Only a large toolbar ([isLarge])
 * collapses with scrolling; a small one changes only through state.toolbarState. [title] is the
 * pane title screen readers announce. With [hasNavigationButton], elements placed by
 * ToolbarDefaults.modifier at a start alignment keep clear of the navigation button once
 * collapsed. With [isScrollable] the body scrolls itself, within the height left under the toolbar.
 */
@Composable
fun CollapsingToolbarScaffoldWithFab(
    modifier: Modifier,
    state: ToolbarScaffoldState,
    scrollStrategy: ToolbarScrollStrategy,
    title: String = "",
    isLarge: Boolean = true,
    hasNavigationButton: Boolean = false,
    isScrollable: Boolean = false,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    fab: @Composable () -> Unit = {},
    fabPosition: ToolbarFabPosition = ToolbarFabPosition.End,
    body: @Composable ToolbarScaffoldScope.() -> Unit,
) {
    val toolbarState = state.toolbarState
    val flingBehavior = ScrollableDefaults.flingBehavior()
    val layoutDirection = LocalLayoutDirection.current
    // Rebuilt when the strategy, the state or the fling behaviour changes, so the connection
    // always writes to the current state objects.
    val nestedScrollConnection =
        remember(scrollStrategy, state, flingBehavior) {
            scrollStrategy.create(state.offsetYState, toolbarState, flingBehavior)
        }
    val toolbarScope = remember(toolbarState) { CollapsingToolbarScopeImpl(toolbarState) }
    val dimens = ToolbarTheme.current().toolbarDimens
    // Horizontal padding plus button size, in dp; passed on as its raw dp value and turned into
    // pixels inside CollapsingToolbar.
    val navigationInset =
        if (hasNavigationButton) {
            dimens.toolbarButtonContainerHorizontalPadding + dimens.toolbarButtonSize
        } else {
            0.dp
        }
    val fabMargin = FAB_MARGIN

    // The measure block relies on this order: index 0 is the toolbar, 1 the FAB and the rest the
    // body. The Box keeps the FAB exactly one measurable whatever fab emits.
    Layout(
        content = {
            CollapsingToolbar(toolbarState, navigationInset.value) { toolbarScope.toolbar() }
            Box { fab() }
            ToolbarScaffoldScope.body()
        },
        modifier =
            modifier
                .then(if (isLarge) Modifier.nestedScroll(nestedScrollConnection) else Modifier)
                .then(if (title.isNotEmpty()) Modifier.semantics { paneTitle = title } else Modifier),
    ) { measurables, constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Measured before the body so that CollapsingToolbar has already called updateBounds and
        // toolbarState.minHeight is current below.
        val toolbarPlaceable = measurables[0].measure(looseConstraints)
        // Example with isScrollable: a maxHeight of 2000 and a toolbar of 300 give the body at
        // most 1700; coerceAtLeast stops a negative height when the toolbar is taller.
        val bodyConstraints =
            looseConstraints.copy(
                maxHeight =
                    if (isScrollable) {
                        (constraints.maxHeight - toolbarPlaceable.height).coerceAtLeast(0)
                    } else when (scrollStrategy) {
                        // The body ends where the collapsed toolbar starts, so it can fill the
                        // screen once the toolbar is collapsed.
                        ToolbarScrollStrategy.ExitUntilCollapsed ->
                            (constraints.maxHeight - toolbarState.minHeight).coerceAtLeast(0)
                        ToolbarScrollStrategy.EnterAlways -> constraints.maxHeight
                    },
            )

        val fabPlaceable = measurables[1].measure(looseConstraints)
        val bodyMeasurables = measurables.subList(2, measurables.size)
        val bodyAlignments = bodyMeasurables.map { (it.parentData as? ScaffoldAlignment)?.alignment }
        val bodyPlaceables = bodyMeasurables.map { it.measure(bodyConstraints) }

        val toolbarHeight = toolbarPlaceable.height
        // The FAB does not count toward the size; width and height come from the toolbar and the
        // body only.
        val width =
            max(toolbarPlaceable.width, bodyPlaceables.maxOfOrNull { it.width } ?: 0)
                .coerceIn(constraints.minWidth, constraints.maxWidth)
        val height =
            max(toolbarHeight, bodyPlaceables.maxOfOrNull { it.height } ?: 0)
                .coerceIn(constraints.minHeight, constraints.maxHeight)

        layout(width, height) {
            // Read in the placement block, so an offset change places the children again without
            // measuring them.
            val offsetY = state.offsetY
            bodyPlaceables.forEachIndexed { index, placeable ->
                val alignment = bodyAlignments[index]
                if (alignment == null) {
                    // Follows the toolbar's bottom edge, including its upward offset under
                    // EnterAlways.
                    placeable.placeRelative(0, toolbarHeight + offsetY)
                } else {
                    // Uses place rather than placeRelative because align already receives the
                    // layout direction and returns a mirrored x for right-to-left.
                    placeable.place(
                        alignment.align(
                            IntSize(placeable.width, placeable.height),
                            IntSize(width, height),
                            layoutDirection,
                        ),
                    )
                }
            }
            // Placed after the body so it is drawn above it.
            toolbarPlaceable.placeRelative(0, offsetY)

            val margin = fabMargin.roundToPx()
            val fabX =
                when (fabPosition) {
                    ToolbarFabPosition.Center -> (width - fabPlaceable.width) / 2
                    // Example: a width of 1080, a FAB of 168 and a 42 px margin put the FAB at x
                    // 870; placeRelative mirrors this to the start side in right-to-left layouts.
                    ToolbarFabPosition.End -> width - fabPlaceable.width - margin
                }
            fabPlaceable.placeRelative(fabX, height - fabPlaceable.height - margin)
        }
    }
}

private val FAB_MARGIN = 16.dp

/**
 * Lays out the toolbar content. Its height follows the toolbar state, between the smallest and the
 * largest child height; children are clipped to it. Pinned children and children without placement
 * data stay at the top start; children placed by ToolbarDefaults.modifier move between their
 * expanded and collapsed alignments, the collapsed start position moved right by [collapsedStartInset]
 * dp.
 */
@Composable
private fun CollapsingToolbar(
    toolbarState: ToolbarScrollController,
    collapsedStartInset: Float,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = Modifier.clipToBounds(),
    ) { measurables, constraints ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(childConstraints) }
        val placements = measurables.map { it.parentData as? ToolbarPlacementData }

        // Example: a pinned 56 px bar and a 200 px expanded header give a range of 56 to 200; with
        // no children both are 0 clamped into the constraints.
        val minHeight =
            (placeables.minOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        val maxHeight =
            (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        val width =
            (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)

        // Runs on every measure and clamps the stored height, so an initial Int.MAX_VALUE becomes
        // maxHeight here; reading height afterwards makes this layout measure again when it
        // changes.
        toolbarState.updateBounds(minHeight, maxHeight)
        val height = toolbarState.height
        // collapsedStartInset is in dp; for example, 52 dp at density 2 is 104 px.
        val insetPx = (collapsedStartInset * density).roundToInt()

        layout(width, height) {
            val progress = toolbarState.progress
            placeables.forEachIndexed { index, placeable ->
                val placement = placements[index]
                val collapsed = placement?.whenCollapsed
                val expanded = placement?.whenExpanded
                // Pinned children and children without ToolbarPlacementData stay at (0, 0);
                // anything taller than the current height is clipped.
                if (collapsed == null || expanded == null) {
                    placeable.placeRelative(0, 0)
                } else {
                    val size = IntSize(placeable.width, placeable.height)
                    // Both alignments are computed left-to-right; placeRelative below mirrors the
                    // result for right-to-left layouts.
                    val collapsedOffset = collapsed.align(size, IntSize(width, minHeight), LayoutDirection.Ltr)
                    // Only a child whose collapsed spot touches the start edge is shifted past the
                    // navigation button.
                    val startInset = if (collapsedOffset.x == 0) insetPx else 0
                    val from = IntOffset(collapsedOffset.x + startInset, collapsedOffset.y)
                    val to = expanded.align(size, IntSize(width, maxHeight), LayoutDirection.Ltr)
                    // Linear interpolation by progress: with from.x 104, to.x 0 and progress 0.5,
                    // the child sits at x 52; progress 1 gives the expanded spot.
                    placeable.placeRelative(
                        x = (from.x + (to.x - from.x) * progress).roundToInt(),
                        y = (from.y + (to.y - from.y) * progress).roundToInt(),
                    )
                }
            }
        }
    }
}
