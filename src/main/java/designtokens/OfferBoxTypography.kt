package designtokens

import androidx.compose.ui.text.TextStyle

/**
 * The lh flavour's text styles of an offer box (TelbeLixTheme): headline and description, as the
 * other flavours' headline medium and label medium.
 */
object OfferBoxTypography {
    val headlineTextStyle: TextStyle = lhtheme.headlineMedium
    val descriptionTextStyle: TextStyle = designsystem.theme.labelMedium
}
