/*
 * Picks a per-flavor set of colors and routing-state values for an expandable item, one for its
 * collapsed look and one for its expanded look. get matches the flavor string, by default
 * AppTheme.flavor(), to one of five builder functions, and any other string throws
 * UnsupportedFlavorException. Each builder reads AppTheme.colors during composition, so the
 * returned theme follows the colors current in that composition. Background colors stay
 * Color.Unspecified unless a builder sets them.
 */
package app.expandable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import flight.routing.state.Loading
import flight.routing.state.RoutingStateBase
import flight.routing.state.RoutingStateBase.RoutingState
import designsystem.AppTheme

/**
 * Each visual property comes as a collapsed and an expanded pair. Only the two background colors
 * have defaults, so every builder must supply the other six.
 */
open class ExpandableItemTheme(
    val backgroundColorCollapsed: Color = Color.Unspecified,
    val backgroundColorExpanded: Color = Color.Unspecified,

    val collapsedColor: Color,
    val expandedColor: Color,

    val copyTextTypeCollapsed: RoutingState,
    val copyTextTypeExpanded: RoutingState,

    val iconCollapsedColor: Color,
    val iconExtendedColor: Color
) {
    companion object {
        /**
         * Unlike the builders, this is not marked ReadOnlyComposable. The flavor match is exact
         * and case-sensitive, so "LH" falls to the else branch and throws.
         */
        @Composable
        fun get(
            flavor: String = AppTheme.flavor()
        ): ExpandableItemTheme =
            when (flavor) {
                "lh" -> getLhExpandableItemTheme()
                "lx" -> getLxExpandableItemTheme()
                "os" -> getOsExpandableItemTheme()
                "sn" -> getSnExpandableItemTheme()
                "az" -> getAzExpandableItemTheme()
                else -> throw UnsupportedFlavorException(flavor = flavor)
            }


        /**
         * Keeps text and icon colors the same in both states, with text in primary and icon in
         * secondary.
         */
        @Composable
        @ReadOnlyComposable
        fun getLhExpandableItemTheme() = ExpandableItemTheme(
            collapsedColor = AppTheme.colors.primary,
            expandedColor = AppTheme.colors.primary,

            copyTextTypeCollapsed = RoutingState.Fallback,
            copyTextTypeExpanded = RoutingState.Fallback,

            iconCollapsedColor = AppTheme.colors.secondary,
            iconExtendedColor = AppTheme.colors.secondary,
        )

        /**
         * lx switches text and icon from primary to secondary (its accent) when expanded.
         */
        @Composable
        @ReadOnlyComposable
        fun getLxExpandableItemTheme() = ExpandableItemTheme(
            collapsedColor = AppTheme.colors.primary,
            expandedColor = AppTheme.colors.secondary,

            copyTextTypeCollapsed = RoutingState.Fallback,
            copyTextTypeExpanded = RoutingState.Fallback,

            iconCollapsedColor = AppTheme.colors.primary,
            iconExtendedColor = AppTheme.colors.secondary,
        )

        /**
         * Uses primary for text and icon and Fallback for the text type in both states, so nothing
         * changes on expanding.
         */
        @Composable
        @ReadOnlyComposable
        fun getAzExpandableItemTheme() = ExpandableItemTheme(
            collapsedColor = AppTheme.colors.primary,
            expandedColor = AppTheme.colors.primary,

            copyTextTypeCollapsed = RoutingState.Fallback,
            copyTextTypeExpanded = RoutingState.Fallback,

            iconCollapsedColor = AppTheme.colors.primary,
            iconExtendedColor = AppTheme.colors.primary,
        )

        /**
         * Sets only the collapsed background, so the expanded background stays Color.Unspecified.
         * The text type changes from Loading to MultiLeg on expanding.
         */
        @Composable
        @ReadOnlyComposable
        fun getOsExpandableItemTheme() = ExpandableItemTheme(
            backgroundColorCollapsed = AppTheme.colors.background,

            collapsedColor = AppTheme.colors.secondary,
            expandedColor = AppTheme.colors.primary,

            copyTextTypeCollapsed = Loading,
            copyTextTypeExpanded = RoutingState.MultiLeg,


            iconCollapsedColor = AppTheme.colors.secondary,
            iconExtendedColor = AppTheme.colors.primary,
        )

        /**
         * Uses the same background color in both states. The text type changes from Loading when
         * collapsed to Fallback when expanded.
         */
        @Composable
        @ReadOnlyComposable
        fun getSnExpandableItemTheme() = ExpandableItemTheme(
            backgroundColorCollapsed = AppTheme.colors.background,
            backgroundColorExpanded = AppTheme.colors.background,

            collapsedColor = AppTheme.colors.secondary,
            expandedColor = AppTheme.colors.primary,

            copyTextTypeCollapsed = Loading,
            copyTextTypeExpanded = RoutingState.Fallback,


            iconCollapsedColor = AppTheme.colors.secondary,
            iconExtendedColor = AppTheme.colors.primary,
        )
    }
}
