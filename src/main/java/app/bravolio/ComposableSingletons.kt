/*
 * Keeps a single shared composable lambda that shows the delayed-baggage error banner with error
 * status and large bottom padding.
 */
package app.bravolio

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources3.ResourceIds
import braberix.BrabeRix
import braberix.BrabeRixStatus
import spacing.marginLarge

internal object ComposableSingletons {
    /**
     * Because this is a val on an object, every caller reuses the same lambda instance.
     */
    val baggageScreenLambda: @Composable () -> Unit = {
        BrabeRix(
            text = stringResource(ResourceIds.delayed_baggage_error),
            modifier = Modifier.padding(bottom = marginLarge),
            status = BrabeRixStatus.ERROR
        )
    }
}
