package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/**
 * The collapse progress the toolbar reports (1f expanded, 0f collapsed). isExpanded changes only
 * when the toolbar reaches or leaves the fully collapsed position, so readers are not recomposed
 * for every pixel of scrolling.
 */
@Stable
class ToolbarCollapseState(initialProgress: Float) {
    var progress: Float by mutableFloatStateOf(initialProgress)

    val isExpanded: Boolean by derivedStateOf { progress > 0f }
}
