/*
 * Exposes whether emoji are available as an observable Compose State.
 */
package app.typography

import androidx.compose.runtime.State

internal interface EmojiStatusSource {
    val state: State<Boolean>
}
