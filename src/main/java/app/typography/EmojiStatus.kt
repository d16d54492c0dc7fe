package app.typography

import androidx.compose.runtime.State

/**
 * Central access point for emoji availability information.
 */
internal object EmojiStatus : EmojiStatusSource {
    /**
     * Each read goes through to the provider, so its later state swaps are visible.
     */
    private var source: EmojiStatusSource = EmojiStatusProvider()

    override val state: State<Boolean>
        get() = source.state
}
