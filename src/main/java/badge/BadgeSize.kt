/*
 * Defines badge sizes as enum entries that pair padding dimension resource ids with a corner
 * choice. Composable getters turn these into the values Badge reads. The ids become PaddingValues,
 * the flag chooses either zero-radius corners or the theme's medium shape, and the entry itself
 * picks the text style.
 */
package badge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import app.resource.DimenIds
import designsystem.AppTheme

/**
 * The two padding fields hold dimension resource ids, not sizes, and are resolved only when
 * paddings is read.
 */
internal enum class BadgeSize(
    private val horizontalPadding: Int,
    private val verticalPadding: Int,
    private val straightCorners: Boolean,
) {
    S(DimenIds.paddingSmallHorizontal, DimenIds.paddingSmallVertical, false),
    SStraightCorners(DimenIds.paddingSmallHorizontal, DimenIds.paddingSmallVertical, true),
    M(DimenIds.paddingMediumHorizontal, DimenIds.paddingMediumVertical, false),
    MStraightCorners(DimenIds.paddingMediumHorizontal, DimenIds.paddingMediumVertical, true),
    ;

    /**
     * dimensionResource resolves each id against the current configuration during composition.
     */
    val paddings: PaddingValues
        @Composable
        get() = PaddingValues(horizontal = dimensionResource(horizontalPadding), vertical = dimensionResource(verticalPadding))

    val shape: Shape
        @Composable
        get() = if (straightCorners) RoundedCornerShape(ZeroCornerSize) else AppTheme.shapes.medium

    val textStyle: TextStyle
        @Composable
        get() = when (this) {
            // Only M takes its style from the flavour-specific BadgeMTheme. MStraightCorners uses
            // the theme's labelMedium directly, so the two medium entries can differ in text style
            // as well as corners.
            S, SStraightCorners -> AppTheme.typography.labelSmall
            M -> BadgeMTheme.value.textStyle
            MStraightCorners -> AppTheme.typography.labelMedium
        }
}
