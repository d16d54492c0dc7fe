package loading

import android.annotation.SuppressLint
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color

private val placeholderColor = Color.Gray

/**
 * While [isLoading], the element's content is replaced by a grey block whose opacity pulses, so
 * the layout keeps its size while the real value is loading. Otherwise the element draws as usual.
 */
@SuppressLint("ModifierFactoryUnreferencedReceiver")
fun Modifier.loadingPlaceholder(isLoading: Boolean): Modifier =
    if (!isLoading) {
        this
    } else {
        this.composed {
            val transition = rememberInfiniteTransition(label = "loadingPlaceholder")
            val alpha =
                transition.animateFloat(
                    initialValue = 0.2f,
                    targetValue = 0.5f,
                    animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
                    label = "loadingPlaceholderAlpha",
                )
            // The content is not drawn, only the block, read in the draw phase so the pulse redraws
            // without recomposing.
            Modifier.drawWithContent { drawRect(placeholderColor.copy(alpha = alpha.value)) }
        }
    }
