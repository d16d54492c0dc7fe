/*
 * Picks the background and copy-icon colours for item content from a flavor string, reading the
 * actual colours from AppTheme while composing. The companion's get takes the flavor, which
 * defaults to AppTheme.flavor, and hands it to one factory per supported value. Any other value
 * throws UnsupportedFlavorException. Because the constructor is private, instances can only come
 * from these factories.
 */
package belvelio.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

class BelveLioItemContentTheme private constructor(
    val backgroundColor: Color,
    val copyIconColor: Color,
) {
    companion object {
        /**
         * Must run inside composition, because both the default argument and every factory read
         * AppTheme. For example, get("sn") gives a surfaceVariant background with a secondary icon
         * colour, while an unknown value such as get("xx") throws instead of falling back to a
         * default.
         */
        @Composable
        fun get(flavor: String = AppTheme.flavor): BelveLioItemContentTheme {
            return when (flavor) {
                "lh" -> getLhExpandableItemTheme()
                "lx" -> getLxExpandableItemTheme()
                "sn" -> getSnExpandableItemTheme()
                "os" -> getOsExpandableItemTheme()
                "az" -> getAzExpandableItemTheme()
                else -> throw UnsupportedFlavorException(flavor)
            }
        }

        /**
         * The az, lh and lx factories build identical themes, a surfaceVariant background with a
         * primary icon. They are separate functions, so changing one of them leaves the other
         * flavors unchanged.
         */
        @Composable
        fun getAzExpandableItemTheme(): BelveLioItemContentTheme {
            return BelveLioItemContentTheme(
                backgroundColor = AppTheme.colors.surfaceVariant,
                copyIconColor = AppTheme.colors.primary
            )
        }

        @Composable
        fun getLhExpandableItemTheme(): BelveLioItemContentTheme {
            return BelveLioItemContentTheme(
                backgroundColor = AppTheme.colors.surfaceVariant,
                copyIconColor = AppTheme.colors.primary
            )
        }

        @Composable
        fun getLxExpandableItemTheme(): BelveLioItemContentTheme {
            return BelveLioItemContentTheme(
                backgroundColor = AppTheme.colors.surfaceVariant,
                copyIconColor = AppTheme.colors.primary
            )
        }

        /**
         * Unlike the other flavors, this background is Color.Transparent, not
         * AppTheme.colors.surfaceVariant.
         */
        @Composable
        fun getOsExpandableItemTheme(): BelveLioItemContentTheme {
            return BelveLioItemContentTheme(
                backgroundColor = Color.Transparent,
                copyIconColor = AppTheme.colors.primary
            )
        }

        /**
         * The only flavor whose copy icon uses the secondary colour instead of the primary.
         */
        @Composable
        fun getSnExpandableItemTheme(): BelveLioItemContentTheme {
            return BelveLioItemContentTheme(
                backgroundColor = AppTheme.colors.surfaceVariant,
                copyIconColor = AppTheme.colors.secondary,
            )
        }
    }
}
