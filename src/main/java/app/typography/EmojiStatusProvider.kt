/*
 * Provides a Compose State that reports whether EmojiCompat has finished loading, and caches it in
 * emojiState. If EmojiCompat is not yet configured, the getter returns the unavailable state
 * without caching it, so a later call can still pick up the configuration.
 */
package app.typography

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat

/**
 * Default [EmojiStatusSource] that integrates with EmojiCompat when available.
 */
internal class EmojiStatusProvider : EmojiStatusSource {

    private var emojiState: State<Boolean>? = if (EmojiCompat.isConfigured()) {
        createEmojiState()
    } else {
        null
    }

    private fun createEmojiState(): State<Boolean> {
        val instance = EmojiCompat.get()
        if (instance.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return FixedBooleanState(true)
        }

        // While loading, callers get a mutable state that flips to true on success and stays false
        // on failure. The cached state is replaced in either case, so later reads get the final
        // state.
        val rememberState = mutableStateOf(false)
        instance.registerInitCallback(object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                rememberState.value = true
                emojiState = FixedBooleanState(true)
            }

            override fun onFailed(throwable: Throwable?) {
                emojiState = UnavailableEmojiState.state
            }
        })
        return rememberState
    }

    override val state: State<Boolean>
        get() = emojiState?.let { return it }
            ?: if (EmojiCompat.isConfigured()) {
                createEmojiState().also { emojiState = it }
            } else {
                UnavailableEmojiState.state
            }
}
