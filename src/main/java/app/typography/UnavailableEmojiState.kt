package app.typography

import androidx.compose.runtime.State

/**
 * The emoji state when EmojiCompat is not configured or failed to load: always false.
 */
internal object UnavailableEmojiState {
    val state: State<Boolean> = FixedBooleanState(false)
}
