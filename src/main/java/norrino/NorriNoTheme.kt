/*
 * Picks title and subtitle text styles, a text color and two modifiers according to the app
 * flavor. The composable value getter maps AppTheme.flavorName to one of five data objects and
 * throws UnsupportedFlavorException for any other name. Lh and Os draw the shared dark-to-clear
 * gradient behind their foreground, and Sn builds an equal gradient of its own. Az and Lx keep the
 * plain full-size default.
 */
package norrino

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import ui.theme.az.azBodyStyle
import ui.theme.az.azHeadlineStyle
import ui.theme.az.azTextColor
import ui.theme.lh.lhBodyStyle
import ui.theme.lh.lhHeadlineStyle
import ui.theme.lh.lhInverseTextColor
import ui.theme.lx.lxHeadlineStyle
import ui.theme.lx.lxTextColor
import ui.theme.os.osBodyStyle
import ui.theme.os.osHeadlineStyle
import ui.theme.os.osTextColor
import ui.theme.sn.snBodyStyle
import ui.theme.sn.snHeadlineStyle
import ui.theme.sn.snTextColor

/**
 * textModifier defaults to full width with cleared, empty semantics, so text given it exposes
 * nothing to accessibility services; no subtype overrides it.
 */
sealed class NorriNoTheme(
    val titleTextStyle: TextStyle,
    val subtitleTextStyle: TextStyle,
    val textColor: Color,
    val foregroundModifier: Modifier = Modifier.fillMaxSize(),
    val textModifier: Modifier = Modifier
        .fillMaxWidth()
        .clearAndSetSemantics { }
) {
    companion object {
        val value: NorriNoTheme
            /**
             * The getter is composable, so value can only be read during composition. Example:
             * flavor "sn" returns SnNorriNoTheme, while an unlisted name throws.
             */
            @Composable
            get() = when (AppTheme.flavorName) {
                "lh" -> LhNorriNoTheme
                "sn" -> SnNorriNoTheme
                "az" -> AzNorriNoTheme
                "os" -> OsNorriNoTheme
                "lx" -> LxNorriNoTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavorName)
            }

        /**
         * Fades vertically from black at 60% alpha at the top to fully transparent at the bottom.
         * It is created once and shared by the Lh and Os themes.
         */
        private val gradientBrush = Brush.verticalGradient(
            listOf(
                Color.Black.copy(alpha = 0.6f),
                Color.Transparent
            )
        )
    }

    data object LhNorriNoTheme : NorriNoTheme(
        lhHeadlineStyle,
        lhBodyStyle,
        lhInverseTextColor,
        Modifier
            .fillMaxSize()
            .background(gradientBrush)
    )

    data object SnNorriNoTheme : NorriNoTheme(
        snHeadlineStyle,
        snBodyStyle,
        snTextColor,
        Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Black.copy(alpha = 0.6f),
                        Color.Transparent
                    )
                )
            )
    )

    data object AzNorriNoTheme : NorriNoTheme(
        azHeadlineStyle,
        azBodyStyle,
        azTextColor
    )

    data object OsNorriNoTheme : NorriNoTheme(
        osHeadlineStyle,
        osBodyStyle,
        osTextColor,
        Modifier
            .fillMaxSize()
            .background(gradientBrush)
    )

    // Lx passes lxHeadlineStyle for both title and subtitle, so the two lines share one style.
    data object LxNorriNoTheme : NorriNoTheme(
        lxHeadlineStyle,
        lxHeadlineStyle,
        lxTextColor
    )
}
