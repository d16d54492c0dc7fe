package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Collapse state starting at [initialProgress]; the toolbar's progress modifier updates it. */
@Composable
fun rememberToolbarCollapseState(initialProgress: Float): ToolbarCollapseState =
    remember { ToolbarCollapseState(initialProgress) }
