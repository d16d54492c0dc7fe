/*
 * Holds the fixed sizes, paddings and margins the toolbar lays out with, as one immutable value
 * that each flavor's theme carries. defaultToolbarDimens builds the shared set from imported
 * spacing tokens and fixed dp values, and a theme changes single entries through the data class
 * copy instead of restating every field.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import spacing.marginDefault as MarginDefault
import spacing.marginLarge as MarginLarge
import spacing.marginMLarge as MarginMLarge
import spacing.marginMedium as MarginMedium
import spacing.marginXLarge as MarginXLarge

/**
 * toolbarSeparatorHeight is the only nullable field, and the default set leaves it null, so a
 * theme must set it explicitly to give the separator a height.
 */
data class ToolbarDimens(
    val toolbarExpandedHeight: Dp,
    val toolbarButtonSize: Dp,
    val toolbarOverflowButtonSize: Dp,
    val toolbarButtonPadding: Dp,
    val toolbarTitleHorizontalMargin: Dp,
    val toolbarTitleCollapsedVerticalMargin: Dp,
    val toolbarTitleExpandedTopMargin: Dp,
    val toolbarTitleExpandedBottomMargin: Dp,
    val toolbarSeparatorHeight: Dp?,
    val toolbarDataSyncButtonSize: Dp,
    val toolbarDataSyncStroke: Dp,
    val toolbarButtonContainerTopPadding: Dp,
    val toolbarButtonContainerHorizontalPadding: Dp,
    val toolbarOverflowButtonContainerTopPadding: Dp
) {

    companion object {

        /**
         * Each call builds a new instance, but data class equality compares every field, so two
         * default sets are equal and a copy(toolbarSeparatorHeight = 1.dp) differs from the
         * default only in that field.
         */
        @Composable
        fun defaultToolbarDimens() =
            ToolbarDimens(
                toolbarExpandedHeight = 137.dp,
                toolbarButtonSize = MarginMLarge,
                toolbarOverflowButtonSize = MarginXLarge,
                toolbarButtonPadding = 22.dp,
                toolbarTitleHorizontalMargin = MarginLarge,
                toolbarTitleCollapsedVerticalMargin = MarginDefault,
                toolbarTitleExpandedTopMargin = MarginMedium,
                toolbarTitleExpandedBottomMargin = 22.dp,
                toolbarSeparatorHeight = null,
                toolbarDataSyncButtonSize = 14.dp,
                toolbarDataSyncStroke = 2.dp,
                toolbarButtonContainerTopPadding = MarginMedium,
                toolbarButtonContainerHorizontalPadding = 20.dp,
                toolbarOverflowButtonContainerTopPadding = MarginMedium
            )
    }
}
