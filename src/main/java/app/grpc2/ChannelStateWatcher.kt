/*
 * Follows a channel's connectivity state by registering itself again as the state-change callback
 * after each run, logging every state it sees. On SHUTDOWN it stops re-registering. It then
 * launches a coroutine in the wrapper's scope that, holding the wrapper's mutex, drops the FEED
 * entry only if that entry still holds this channel.
 */
package app.grpc2

import io.grpc.ConnectivityState
import io.grpc.ManagedChannel
import kotlinx.coroutines.launch

class ChannelStateWatcher(
    val channel: ManagedChannel?,
    private val wrapper: GrpcChannelWrapper
) : Runnable {

    override fun run() {
        // Passing false reads the current state without asking the channel to connect.
        val state = channel?.getState(false)
        wrapper.fr24Logger.log("[gRPC] (ch#${FeedType.FEED}) State changed: $state")

        if (state == ConnectivityState.SHUTDOWN) {
            wrapper.scope.launch {
                wrapper.mutex.lock()
                try {
                    // The identity check keeps a newer channel, stored by connectAndGetAsync after
                    // this one, from being removed.
                    if (wrapper.channels[FeedType.FEED]?.channel === channel) {
                        wrapper.channels.remove(FeedType.FEED)
                    }
                } finally {
                    wrapper.mutex.unlock()
                }
                wrapper.fr24Logger.log("[gRPC] (ch#${FeedType.FEED}) Channel shutdown and removed")
            }
            return
        }

        channel?.notifyWhenStateChanged(state, this)
    }
}
