package privacy

import android.os.Build
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.sensitiveContent

/**
 * Marks user-entered content as sensitive, so screen sharing and recording hide it.
 */
fun Modifier.maskSensitiveContent(): Modifier = sensitiveContent()

/**
 * The view counterpart of [maskSensitiveContent]; before Android 15 the platform has no such mark.
 */
fun View.maskSensitiveView() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        contentSensitivity = View.CONTENT_SENSITIVITY_SENSITIVE
    }
}
