package com.ixlelia.lhgroupapp.ui.toolbar

import accessibility2.contentDescription

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixlelia.lhgroupapp.ui.toolbar.core.CollapsingToolbarScaffoldWithFab
import com.ixlelia.lhgroupapp.ui.toolbar.core.ToolbarFabPosition
import com.ixlelia.lhgroupapp.ui.toolbar.core.ToolbarScaffoldScope
import com.ixlelia.lhgroupapp.ui.toolbar.core.ToolbarScrollStrategy
import com.ixlelia.lhgroupapp.ui.toolbar.core.rememberToolbarCollapseState
import com.ixlelia.lhgroupapp.ui.toolbar.core.rememberToolbarScaffoldState

import loading.loadingPlaceholder

import pulltorefresh.GroupAppSwipeRefresh

import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState

import designsystem.GroupAppTheme

import app.ui.entry.withTestTag

import testtags.ToolbarTestTags

/**
 * A GroupApp-specific toolbar component that wraps CollapsingToolbarScaffoldWithFab.
 *
 * The toolbar collapses with the ExitUntilCollapsed strategy and hosts a navigation button,
 * action buttons, overflow buttons and a title whose size follows the collapse progress.
 *
 * @param toolbarText The text to display in the toolbar title
 * @param contentDescription Content description for the toolbar title
 * @param isLoading Passed to the title's loading placeholder modifier
 * @param isLarge Whether the title uses the large layout, default as true.
 * @param isPullToRefreshEnabled Passed to the refreshable container
 * @param isRefreshing Passed to the refreshable container
 * @param isCollapsed Whether the toolbar is collapsed
 * @param isScrollable Passed to the collapsing scaffold
 * @param onRefresh The callback of the refreshable container
 * @param onCollapseStateChanged The callback when the collapse state changes
 * @param actionButtons The action buttons composable
 * @param navigationActionElement The navigation button composable
 * @param overflowButtons The overflow buttons composable
 * @param toolbarBottomContent Content shown below the toolbar row
 * @param headerContent Content shown above the body, below the separator
 * @param fab The floating action button composable
 * @param fabPosition The position of the floating action button
 * @param body The main content composable
 */
@Composable
fun GroupAppToolbar(
    toolbarText: String = "",
    contentDescription: String? = null,
    isLoading: Boolean = false,
    isLarge: Boolean = true,
    isPullToRefreshEnabled: Boolean = false,
    isRefreshing: Boolean = false,
    isCollapsed: Boolean = false,
    isScrollable: Boolean = false,
    onRefresh: () -> Unit = {},
    onCollapseStateChanged: (Boolean) -> Unit = {},
    actionButtons: (@Composable RowScope.() -> Unit)? = null,
    navigationActionElement: (@Composable RowScope.() -> Unit)? = null,
    overflowButtons: (@Composable RowScope.() -> Unit)? = null,
    toolbarBottomContent: (@Composable () -> Unit)? = null,
    headerContent: (@Composable () -> Unit)? = null,
    fab: @Composable () -> Unit = {},
    fabPosition: ToolbarFabPosition = ToolbarFabPosition.End,
    body: @Composable ToolbarScaffoldScope.() -> Unit,
) {
    val theme = ToolbarTheme.current()

    val collapsingToolbarState = rememberToolbarScaffoldState(isCollapsed)
    val refreshState = rememberPullToRefreshState()
    val collapseState = rememberToolbarCollapseState(collapsingToolbarState.toolbarState.progress)

    // Report the collapsed state whenever the expanded state changes
    LaunchedEffect(collapseState.isExpanded) {
        // This also runs on first composition, so the caller receives the initial collapsed state
        // once, even if it never changes.
        onCollapseStateChanged(!collapseState.isExpanded)
    }

    // Sync toolbar state with isCollapsed parameter
    LaunchedEffect(isCollapsed) {
        // Only update if there's a mismatch to avoid unnecessary state changes
        if (isCollapsed == !collapseState.isExpanded) {
            // The effect is keyed only on isCollapsed. If the user scrolls the toolbar away from
            // the requested state, it is not forced back until isCollapsed itself changes.
            return@LaunchedEffect
        }
        if (isCollapsed) {
            collapsingToolbarState.toolbarState.collapse()
        } else {
            collapsingToolbarState.toolbarState.expand()
        }
    }

    GroupAppTheme {
        // The refresh indicator starts below the toolbar row and the separator. A null separator
        // thickness counts as 0dp, matching ToolbarSeparator, which draws nothing in that case.
        GroupAppSwipeRefresh(
            refreshState,
            isRefreshing,
            isPullToRefreshEnabled,
            paddingValues =
                PaddingValues(
                    top = theme.toolbarDimens.toolbarExpandedHeight + (theme.toolbarDimens.toolbarSeparatorHeight ?: 0.dp),
                ),
            onRefresh = onRefresh,
        ) {
            // hasNavigationButton only checks for a non-null slot. An empty lambda still counts as
            // a navigation button.
            CollapsingToolbarScaffoldWithFab(
                Modifier.fillMaxSize(),
                collapsingToolbarState,
                ToolbarScrollStrategy.ExitUntilCollapsed,
                toolbarText,
                isLarge,
                hasNavigationButton = navigationActionElement != null,
                isScrollable = isScrollable,
                toolbar = {
                    Column {
                        // Toolbar row
                        Box(
                            modifier =
                                Modifier
                                    .background(theme.backgroundColor)
                                    .fillMaxWidth()
                                    .height(theme.toolbarDimens.toolbarExpandedHeight)
                                    .pin()
                                    .progress { collapseState.progress = it },
                        ) {
                            // Each container aligns itself within the Box: navigation at the top
                            // start, actions at the top end, overflow at the bottom end. A null
                            // slot emits nothing and takes no space.
                            if (navigationActionElement != null) {
                                ToolbarNavigationContainer(navigationActionElement)
                            }
                            if (actionButtons != null) {
                                ToolbarButtonContainer(actionButtons)
                            }
                            if (overflowButtons != null) {
                                // Overflow buttons receive the collapse progress, so they fade and
                                // slide out as the toolbar collapses, unlike the action buttons.
                                ToolbarOverflowButtonContainer(collapseState.progress) {
                                    overflowButtons()
                                }
                            }
                        }
                        toolbarBottomContent?.invoke()
                    }
                    ToolbarTitle(
                        theme,
                        toolbarText,
                        contentDescription,
                        collapseState.progress,
                        isLarge,
                        isLoading,
                    )
                },
                fab = fab,
                fabPosition = fabPosition,
            ) {
                // The separator sits directly under the toolbar, above the optional header and the
                // body.
                Column {
                    ToolbarSeparator()
                    headerContent?.invoke()
                    body()
                }
            }
        }
    }
}

/**
 * Container for toolbar action buttons with consistent styling.
 */
@Composable
fun BoxScope.ToolbarButtonContainer(
    actionButtons: @Composable RowScope.() -> Unit,
) {
    val theme = ToolbarTheme.current()
    Row(
        modifier =
            Modifier
                .padding(horizontal = theme.toolbarDimens.toolbarButtonContainerHorizontalPadding)
                .padding(top = theme.toolbarDimens.toolbarButtonContainerTopPadding)
                .align(Alignment.TopEnd),
        horizontalArrangement = Arrangement.spacedBy(theme.toolbarDimens.toolbarButtonPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        actionButtons()
    }
}

/**
 * Container for toolbar navigation button with consistent styling.
 */
@Composable
fun BoxScope.ToolbarNavigationContainer(
    navigationButton: @Composable RowScope.() -> Unit,
) {
    val theme = ToolbarTheme.current()
    Row(
        modifier =
            Modifier
                .padding(horizontal = theme.toolbarDimens.toolbarButtonContainerHorizontalPadding)
                .padding(top = theme.toolbarDimens.toolbarButtonContainerTopPadding)
                .align(Alignment.TopStart),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        navigationButton()
    }
}

/**
 * Container for overflow buttons with consistent styling.
 */
@Composable
fun BoxScope.ToolbarOverflowButtonContainer(
    progress: Float,
    overflowButtons: @Composable RowScope.() -> Unit,
) {
    val theme = ToolbarTheme.current()
    // The row is anchored to the bottom end of the toolbar row, with half the title's vertical
    // padding below it.
    Row(
        modifier =
            Modifier
                .padding(horizontal = theme.toolbarDimens.toolbarTitleHorizontalMargin)
                .padding(bottom = theme.toolbarDimens.toolbarTitleCollapsedVerticalMargin / 2)
                .align(Alignment.BottomEnd)
                .graphicsLayer {
                    // Fade in and slide down as the toolbar expands
                    alpha = progress
                    // With progress 1 the row sits in place (offset 0, fully opaque). With
                    // progress 0 it is moved up by the full toolbarHeight value and is invisible.
                    // The easing is applied to the collapsed fraction, so most of the movement
                    // happens in the middle of the range.
                    translationY = -theme.toolbarDimens.toolbarExpandedHeight.value * FastOutSlowInEasing.transform(1 - progress)
                },
        horizontalArrangement = Arrangement.spacedBy(theme.toolbarDimens.toolbarButtonPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        overflowButtons()
    }
}

/**
 * Draws nothing when separatorThickness is null. requiredHeight keeps the line at the theme
 * thickness even under tighter parent constraints.
 */
@Composable
fun ToolbarSeparator() {
    val theme = ToolbarTheme.current()
    if (theme.toolbarDimens.toolbarSeparatorHeight != null) {
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(theme.separatorColor)
                    .requiredHeight(theme.toolbarDimens.toolbarSeparatorHeight),
        )
    }
}

/**
 * Toolbar title whose size and padding follow the collapse progress.
 */
@Composable
fun ToolbarTitle(
    theme: ToolbarTheme,
    titleText: String,
    contentDescription: String? = null,
    progress: Float,
    isLarge: Boolean,
    isLoading: Boolean = false,
) {
    // Interpolate text size between collapsed (progress = 0) and expanded (progress = 1) sizes
    val expandedSize = theme.expandedTileTextStyle.fontSize.value
    val collapsedSize = theme.collapsedTileTextStyle.fontSize.value
    // Linear interpolation in sp. For example, collapsed 20sp and expanded 32sp at progress 0.5
    // give 26sp.
    val interpolatedSize = collapsedSize + (expandedSize - collapsedSize) * progress

    // Extra top padding of the large title grows while collapsing and is taken from the bottom padding
    val additionalTopPadding =
        (theme.toolbarDimens.toolbarTitleCollapsedVerticalMargin - theme.toolbarDimens.toolbarTitleExpandedTopMargin) * (1 - progress)

    // The top and bottom padding always add up to largeTitleTopPadding + largeTitleBottomPadding,
    // so the title's total height stays constant while the text moves. For example, with
    // titleVerticalPadding 16dp and largeTitleTopPadding 8dp, progress 0 gives top 16dp and takes
    // 8dp off the bottom. largeTitleBottomPadding must be at least titleVerticalPadding -
    // largeTitleTopPadding. Otherwise the bottom padding goes negative near the collapsed end, and
    // Compose padding rejects negative values.
    val titleModifier =
        if (isLarge) {
            Modifier
                .toolbarTitle(theme)
                .padding(
                    top = theme.toolbarDimens.toolbarTitleExpandedTopMargin + additionalTopPadding,
                    bottom = theme.toolbarDimens.toolbarTitleExpandedBottomMargin - additionalTopPadding,
                )
        } else {
            // The small layout uses symmetric padding that ignores progress. Only the font size
            // still follows the collapse.
            Modifier.toolbarTitle(theme).padding(vertical = theme.toolbarDimens.toolbarTitleCollapsedVerticalMargin)
        }

    // The content description is added only when one is given. Otherwise the title text itself is
    // what accessibility services read. The heading role lets screen readers navigate to the title
    // as a heading.
    Text(
        text = titleText,
        modifier =
            titleModifier
                .loadingPlaceholder(isLoading)
                .withTestTag(ToolbarTestTags.TOOLBAR_TITLE)
                .then(
                    if (contentDescription != null) {
                        Modifier.contentDescription(contentDescription)
                    } else {
                        Modifier
                    },
                )
                .semantics { heading() },
        color = theme.expandedTileTextStyle.color,
        fontSize = interpolatedSize.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = theme.expandedTileTextStyle,
    )
}
