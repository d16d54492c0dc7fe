/*
 * Chooses the Help Center background color and feedback style for the app's brand flavor. Each of
 * five private singletons fills both values from its own brand's color and typography objects, and
 * the private constructor stops any other instance from being made. The composable companion
 * getter maps the flavor string to one singleton, so callers read HelpCenterTheme.value inside
 * composition and get the same object for the same flavor.
 */
package helpcenter2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import aztheme.AzColors
import aztheme.AzTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhtheme.LhColors
import lhtheme.LhTypography
import lxtheme.LxColors
import lxtheme.LxTypography
import ostheme.OsColors
import ostheme.OsTypography
import sntheme.SnColors
import sntheme.SnTypography
import designsystem.AppTheme

/**
 * Holder with the theme colors necessary to render the Help Center.
 *
 * @property backgroundColor Background color of the Help Center.
 * @property feedbackTheme Color and text style of the feedback content.
 */
open class HelpCenterTheme private constructor(
    val backgroundColor: Color,
    val feedbackTheme: FeedbackTheme,
) {

    /**
     * The class is open and its constructor private, so only these nested objects can subclass it
     * and build it.
     */
    private object LxTheme : HelpCenterTheme(
        backgroundColor = LxColors.white,
        feedbackTheme = FeedbackTheme(
            backgroundColor = LxColors.primary500,
            textStyle = LxTypography.titleSmall,
        ),
    )

    private object LhTheme : HelpCenterTheme(
        backgroundColor = LhColors.primary,
        feedbackTheme = FeedbackTheme(
            backgroundColor = LhColors.surface,
            textStyle = LhTypography.bodyLarge,
        ),
    )

    private object SnTheme : HelpCenterTheme(
        backgroundColor = SnColors.whiteColor,
        feedbackTheme = FeedbackTheme(
            backgroundColor = SnColors.small_bold,
            textStyle = SnTypography.headlineMedium,
        ),
    )

    private object AzTheme : HelpCenterTheme(
        backgroundColor = AzColors.white,
        feedbackTheme = FeedbackTheme(
            backgroundColor = AzColors.sub01,
            textStyle = AzTypography.titleSmall,
        ),
    )

    private object OsTheme : HelpCenterTheme(
        backgroundColor = OsColors.neutral8,
        feedbackTheme = FeedbackTheme(
            backgroundColor = OsColors.neutral2,
            textStyle = OsTypography.titleSmall,
        ),
    )

    companion object {

        /**
         * Provides the [HelpCenterTheme] for this particular flavor.
         */
        val value: HelpCenterTheme
            /**
             * The getter is composable, so it can be read only from composition. A flavor outside
             * these five strings throws UnsupportedFlavorException, so a new flavor needs its own
             * object and its own branch here.
             */
            @Composable
            get() = when (AppTheme.flavor) {
                "lx" -> LxTheme
                "lh" -> LhTheme
                "sn" -> SnTheme
                "az" -> AzTheme
                "os" -> OsTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }
}
