package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Scaffold state that starts collapsed when [isCollapsed] is true and expanded otherwise. Only the
 * first value counts; later changes are applied by the caller through toolbarState.
 */
@Composable
fun rememberToolbarScaffoldState(isCollapsed: Boolean = false): ToolbarScaffoldState =
    remember {
        ToolbarScaffoldState(ToolbarScrollController(if (isCollapsed) 0 else Int.MAX_VALUE))
    }
