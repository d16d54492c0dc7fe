/*
 * Builds a collapsing-toolbar screen: a fixed-height row for navigation and buttons plus a
 * branding image in the toolbar, and an optional bottom bar stacked above the body, all inside a
 * pull-to-refresh wrapper. The toolbar column and the bottom-content box each write their measured
 * height into a remembered Dp state during layout. The larger of the two becomes the top padding
 * passed to the swipe-refresh wrapper. Writing either state triggers recomposition, which
 * recomputes that padding.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.max
import com.ixlelia.lhgroupapp.ui.toolbar.core.CollapsingToolbarScaffoldWithFab
import com.ixlelia.lhgroupapp.ui.toolbar.core.ToolbarScaffoldScope
import com.ixlelia.lhgroupapp.ui.toolbar.core.ToolbarScrollStrategy
import com.ixlelia.lhgroupapp.ui.toolbar.core.rememberToolbarScaffoldState
import dimens.brandingImageHeight
import pulltorefresh.GroupAppSwipeRefresh
import app.resource.DrawableIds
import designsystem.GroupAppTheme

/**
 * The opt-in is required by rememberPullToRefreshState, which is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun GroupAppToolbarWithBrandingImage(
    title: String = "",
    buttonContent: (@Composable RowScope.() -> Unit)? = null,
    navigationContent: (@Composable RowScope.() -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    swipeEnabled: Boolean = false,
    onRefresh: () -> Unit = {},
    refreshing: Boolean = false,
    body: @Composable ToolbarScaffoldScope.() -> Unit,
) {
    val density: Density = LocalDensity.current
    // Use the current Toolbar theme
    val toolbarTheme = ToolbarTheme.current()
    val refreshState = rememberPullToRefreshState()
    val scaffoldState = rememberToolbarScaffoldState(true)
    // Both heights start at Dp.Hairline until the first layout pass reports real sizes. For
    // example, if the toolbar measures 120dp and the bottom bar 48dp, the refresh padding becomes
    // 120dp.
    val topBarHeight: MutableState<Dp> = remember { mutableStateOf(Dp.Hairline) }
    val bottomBarHeight: MutableState<Dp> = remember { mutableStateOf(Dp.Hairline) }

    // The refresh content starts below the taller of the two measured bars
    var maxHeight = max(bottomBarHeight.value, topBarHeight.value)

    GroupAppTheme {
        // Pulling only works when swipeEnabled is true, and the refreshing flag is passed through
        // as the isRefreshing state.
        GroupAppSwipeRefresh(
            state = refreshState,
            enabled = swipeEnabled,
            isRefreshing = refreshing,
            paddingValues = PaddingValues(top = maxHeight),
            onRefresh = onRefresh,
        ) {
            // hasNavigationButton is true only when a navigation lambda was supplied, so the
            // scaffold learns about it without inspecting the content.
            CollapsingToolbarScaffoldWithFab(
                modifier = Modifier.fillMaxSize(),
                state = scaffoldState,
                scrollStrategy = ToolbarScrollStrategy.ExitUntilCollapsed,
                title = title,
                hasNavigationButton = navigationContent != null,
                toolbar = {
                    Column(
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            topBarHeight.updateTopBarHeight(with(density) { coordinates.boundsInRoot().height.toDp() })
                        }
                    ) {
                        // The row keeps toolbarExpandedHeight no matter what it contains, and it
                        // takes its background colour from the current toolbar theme.
                        Box(
                            modifier = Modifier
                                .background(toolbarTheme.backgroundColor)
                                .fillMaxWidth()
                                .height(toolbarTheme.toolbarDimens.toolbarExpandedHeight)
                                .pin()
                        ) {
                            // Each container is composed only when its lambda is non-null.
                            // Otherwise the box stays empty but keeps its height.
                            navigationContent?.let { ToolbarNavigationContainer(it) }

                            // Button
                            buttonContent?.let { ToolbarButtonContainer(it) }
                        }
                    }

                    ToolbarBrandingImage(toolbarTheme)
                },
                body = {
                    Column {
                        // The box is always present, so with no bottomContent it measures zero
                        // height and adds nothing to the refresh padding.
                        Box(modifier = Modifier.onGloballyPositioned { coordinates ->
                            bottomBarHeight.updateBottomBarHeight(with(density) { coordinates.boundsInRoot().height.toDp() })
                        }) {
                            bottomContent?.invoke()
                        }
                        // The caller's body is placed after the bottom bar in the column, so it
                        // appears beneath it.
                        body()
                    }
                },
            )
        }
    }
}

@Composable
public fun ToolbarBrandingImage(theme: ToolbarTheme) {
    // contentDescription is null, so accessibility services treat the image as decorative.
    // FillHeight scales it to the fixed brandingImageHeight while keeping its aspect ratio.
    Image(
        modifier = Modifier
            .toolbarTitle(theme)
            .padding(vertical = theme.toolbarDimens.toolbarButtonContainerTopPadding)
            .height(brandingImageHeight()),
        painter = painterResource(id = DrawableIds.toolbarBrandingImage),
        contentDescription = null,
        contentScale = ContentScale.FillHeight
    )
}

// Function to update topBarHeight
private fun MutableState<Dp>.updateTopBarHeight(newHeight: Dp) {
    // mutableStateOf compares values by structural equality, so writing the same height again does
    // not trigger another recomposition.
    value = newHeight
}

// Function to update bottomBarHeight
private fun MutableState<Dp>.updateBottomBarHeight(newHeight: Dp) {
    // Assigning a new value recomposes the readers of bottomBarHeight, including the maxHeight
    // calculation.
    value = newHeight
}
