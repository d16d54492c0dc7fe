package app.ui.dialog

import B0.f0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

/**
 * The private constructor means the only instances are the five flavor objects below.
 */
internal open class DefaultDialogTheme private constructor(
    val backgroundColor: Color,
    val headerTextStyle: f0_2,
    val closeButtonColor: Color,
) {

    internal companion object {
        /** Resolves the dialog theme for the current app flavor. */
        val value: DefaultDialogTheme
            @Composable
            get() = when (AppTheme.flavor) {
                "az" -> FirstFlavorTheme
                "lh" -> SecondFlavorTheme
                "lx" -> ThirdFlavorTheme
                "os" -> FourthFlavorTheme
                "sn" -> FifthFlavorTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }

    object FirstFlavorTheme : DefaultDialogTheme(
        backgroundColor = firsttheme.white,
        headerTextStyle = firsttheme.headlineMedium,
        closeButtonColor = firsttheme.secondary,
    )

    object SecondFlavorTheme : DefaultDialogTheme(
        backgroundColor = secondtheme.background,
        headerTextStyle = secondtheme.headlineMedium,
        closeButtonColor = secondtheme.secondary,
    )

    object ThirdFlavorTheme : DefaultDialogTheme(
        backgroundColor = thirdtheme.background,
        headerTextStyle = thirdtheme.headlineMedium,
        closeButtonColor = thirdtheme.secondary,
    )

    /**
     * This flavor takes the surface and inversePrimary colors where the others use background or
     * white and secondary.
     */
    object FourthFlavorTheme : DefaultDialogTheme(
        backgroundColor = fourththeme.surface,
        headerTextStyle = fourththeme.headlineMedium,
        closeButtonColor = fourththeme.inversePrimary,
    )

    /**
     * This flavor uses labelSmall for the header instead of headlineMedium, and
     * tertiaryContainerTone for the close button.
     */
    object FifthFlavorTheme : DefaultDialogTheme(
        backgroundColor = fifththeme.white,
        headerTextStyle = fifththeme.labelSmall,
        closeButtonColor = fifththeme.tertiaryContainerTone,
    )
}
