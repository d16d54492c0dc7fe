/*
 * Shows a full-screen loading animation whose caption cycles through three strings. The index is
 * kept with rememberSaveable, so it survives recreation of the screen. The LaunchedEffect keyed on
 * Unit starts once when the composable enters composition and is cancelled when it leaves.
 */
package helpcenter2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import java.time.Duration
import kotlinx.coroutines.time.delay
import ui.lottie.FullScreenLoadingAnimation
import app.resources3.ResourceIds

@Composable
fun HelpCenterEligibilityLoading() {
    val contents = listOf(
        ResourceIds.help_center_eligibility_loading_1,
        ResourceIds.help_center_eligibility_loading_2,
        ResourceIds.help_center_eligibility_loading_3,
    )

    var index by rememberSaveable { mutableIntStateOf(0) }

    // Shows the next text every five seconds, starting over after the last one.
    LaunchedEffect(key1 = Unit) {
        while (true) {
            delay(Duration.ofSeconds(5))
            // With three strings the index runs 0, 1, 2 and then wraps: (2 + 1) % 3 = 0.
            index = (index + 1) % contents.size
        }
    }

    FullScreenLoadingAnimation(
        text = stringResource(contents[index]),
    )
}
