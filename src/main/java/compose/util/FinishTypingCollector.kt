/*
 * Collects strings by ignoring each value and running the finish-typing callback.
 */
package compose.util

import kotlinx.coroutines.flow.FlowCollector

internal class FinishTypingCollector(
    private val onFinishTyping: () -> Unit
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        onFinishTyping()
    }

}
