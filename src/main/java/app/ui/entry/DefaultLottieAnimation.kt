/*
 * Shows the raw default_animation Lottie resource, looping forever. It sits centered both ways
 * inside a column sized by the caller's modifier, which defaults to full width.
 */
package app.ui.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resource.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun DefaultLottieAnimation(
    modifier: Modifier = Modifier.fillMaxWidth(),
    padding: Dp = 0.dp,
) {
    // The padding argument goes on the animation itself, not on this column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While the composition is still loading, its value is null and nothing draws. Once it
        // loads, the animation recomposes and starts playing.
        LottieAnimation(
            modifier = Modifier.padding(padding),
            composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.default_animation)).value,
            iterations = LottieConstants.IterateForever
        )
    }
}
