/*
 * Gesture handling that the skeleton card's column installs through pointerInput.
 */
package app.flights.skeleton

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Passes the PNR to onClick on a long press
internal class TapHandler(
    private val onClick: ((String) -> Unit)?, private val uiModel: PnrSkeletonCardUiModel
) : PointerInputEventHandler {
    /**
     * Only onLongPress is set, so plain taps do nothing; with a null onClick a long press does
     * nothing either.
     */
    override suspend fun PointerInputScope.invoke() = detectTapGestures(
        onLongPress = {
            onClick?.invoke(uiModel.pnr)
        },
    )
}
