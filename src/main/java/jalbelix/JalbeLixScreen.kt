/*
 * Renders the packing list screen under a titled toolbar and picks the content from the state. It
 * shows a loading text before data arrives, then a loading animation, an error text or the title,
 * depending on the wrapped OnboardState.
 */
package jalbelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.onboard.state.OnboardState
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import ui.lottie.FullScreenLoadingAnimation

@Composable
fun JalbeLixScreen(
    state: JalbeLixState,
) {
    GroupAppToolbar("AI Packing List") {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (state) {
                is JalbeLixState.InitialLoading -> Text(text = "Loading...")
                is JalbeLixState.DataLoaded -> when (state.sduiState) {
                    is OnboardState.Loading -> FullScreenLoadingAnimation()
                    is OnboardState.Error -> Text(text = "Error")
                    is OnboardState.Loaded -> Text(text = state.title.toString())
                }
            }
        }
    }
}
