/*
 * Holds the four resolved badge values and a corner-shape lookup. create reads AppTheme.flavor
 * during composition and returns that flavour's subclass, whose constructor fills the values from
 * its token object. The shape depends only on the category passed to shapeFor, not on the flavour
 * or on stored state, so callers must pass the same category they styled with.
 */
package app.badge2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.style.SeatCategory
import app.ui.style.TextWeight
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

/**
 * Flavour-aware styling for BadgeV2.
 */
open class BadgeV2Style(
    val fontColor: androidx.compose.ui.graphics.Color,
    val fontDisabledColor: androidx.compose.ui.graphics.Color,
    val backgroundColor: androidx.compose.ui.graphics.Color,
    val textStyle: androidx.compose.ui.text.TextStyle,
) {
    /** Returns shape based on variant. */
    fun shapeFor(variant: SeatCategory): Shape {
        // The four MAM_ categories get 4.dp rounded corners; every other category is drawn with
        // square corners.
        return when (variant) {
            SeatCategory.MAM_MEMBER,
            SeatCategory.MAM_FREQ_TRAVELLER,
            SeatCategory.MAM_SENATOR,
            SeatCategory.MAM_HON_MEMBER -> RoundedCornerShape(4.dp)
            else -> RectangleShape
        }
    }

    /**
     * create must run inside a composable because it reads AppTheme.flavor. Any flavour string
     * other than the five listed throws UnsupportedFlavorException, so a new flavour needs a
     * branch here.
     */
    companion object {
        /** Creates the appropriate style for the current flavour. */
        @Composable
        fun create(
            variant: SeatCategory,
            fontWeight: TextWeight,
            isDisabled: Boolean,
        ): BadgeV2Style =
            when (AppTheme.flavor) {
                "az" -> AzBadgeStyle(variant, fontWeight, isDisabled)
                "lh" -> LhBadgeStyle(variant, fontWeight, isDisabled)
                "lx" -> LxBadgeStyle(variant, fontWeight, isDisabled)
                "os" -> OsBadgeStyle(variant, fontWeight, isDisabled)
                "sn" -> VariantChipStyle(variant, fontWeight, isDisabled)
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }
}
