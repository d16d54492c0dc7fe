package app.ui.information

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import designsystem.AppTheme

/**
 * Text styles of an information page: a full-screen page sets its title and description larger
 * than a page shown inside a card. Both are centred.
 */
@Immutable
data class InformationPageTheme(
    val titleTextStyle: TextStyle,
    val titleTextStyleForCard: TextStyle,
    val descriptionTextStyle: TextStyle,
    val descriptionTextStyleForCard: TextStyle,
    val textAlign: TextAlign,
) {
    companion object {
        /** The theme of the current flavor, from its typography. */
        val current: InformationPageTheme
            @Composable
            @ReadOnlyComposable
            get() = InformationPageTheme(
                titleTextStyle = AppTheme.typography.headlineMedium,
                titleTextStyleForCard = AppTheme.typography.headlineSmall,
                descriptionTextStyle = AppTheme.typography.bodyLarge,
                descriptionTextStyleForCard = AppTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
    }
}
