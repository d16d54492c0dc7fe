/*
 * Holds composable lambdas for a loading state. loadingCard draws a full-size card with the
 * default shadow, whose content is loadingCardContent: a full-screen loading animation with a
 * localized loading text.
 */
package app.servicecard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import gardaVex.defaultCardShadow
import ui.lottie.FullScreenLoadingAnimation
import app.resources3.ResourceIds
import androidx.compose.ui.res.stringResource

internal object ServiceCardComposables {
    /**
     * The lambda reads loadingCardContent only when it is composed, after the object has
     * initialized both properties, so declaring it first does not matter.
     */
    val loadingCard: @Composable AnimatedVisibilityScope.() -> Unit = {
        Card(
            modifier = Modifier.fillMaxSize().defaultCardShadow(),
            content = loadingCardContent
        )
    }
    val loadingCardContent: @Composable ColumnScope.() -> Unit = {
        FullScreenLoadingAnimation(text = stringResource(ResourceIds.placeholder_loading))
    }
}
