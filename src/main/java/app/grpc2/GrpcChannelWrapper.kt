/*
 * Keeps one FEED channel, builds it on demand and hands the same instance to callers until it is
 * shut down. connectAndGetAsync checks, builds and stores the channel while holding the mutex. It
 * then runs a ChannelStateWatcher outside the lock to start watching the channel's state. The
 * watcher later removes the entry under the same mutex, in a coroutine launched in this scope, so
 * the store and the removal cannot interleave. The channel is given an executor taken from the
 * dispatcher of the provided context.
 */
package app.grpc2

import android.content.Context
import app.timing.ChannelPair
import logging.Logger
import net.renvanix.buffer.f_2
import io.grpc.ManagedChannel
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import Yy.Y_2
import Zy.a_2

class GrpcChannelWrapper(
    val grpcAddressProvider: GrpcAddressProvider,
    val applicationContext: Context,
    val coroutineContextProvider: ChannelPair,
    val userAgentProvider: ScreenHistory,
    val fr24Logger: Logger
) {

    val mutex = Mutex()
    /**
     * SupervisorJob keeps a failure in one launched coroutine, such as a watcher's removal, from
     * cancelling the whole scope.
     */
    val scope = CoroutineScope(SupervisorJob().plus(coroutineContextProvider.receiver))

    val channels = LinkedHashMap<FeedType, ManagedChannelInstance>()

    data class ManagedChannelInstance(
        val channel: ManagedChannel,
        val channelStateRunnable: ChannelStateWatcher
    )

    suspend fun connectAndGetAsync(): ManagedChannel {
        // A stored channel is reused until it is shut down, and a shut-down one is replaced by a
        // new channel.
        // The check, creation and store are guarded because ChannelStateWatcher removes entries
        // from the scope under the same mutex.
        val instance = mutex.withLock {
            val existing = channels[FeedType.FEED]
            if (existing?.channel != null && !existing.channel.isShutdown) {
                // Returning from inside withLock still releases the mutex, because withLock
                // unlocks in a finally block.
                return existing.channel
            }

            val host = grpcAddressProvider.host()
            val port = grpcAddressProvider.port()

            fr24Logger.log("[gRPC] (ch#${FeedType.FEED}) Connecting to $host:$port")

            // The builder gets the user agent, true passed to t, and 30 seconds passed to d. The
            // context's interceptor must be a CoroutineDispatcher, otherwise the cast throws
            // before any channel is stored.
            val channel: ManagedChannel = (a_2
                .p(f_2.o(host, port, Y_2.h().h()).apply {
                    f(userAgentProvider.userAgent())
                    t(true)
                    d(30L, TimeUnit.SECONDS)
                })
                .n(applicationContext)
                .b((coroutineContextProvider.receiver[ContinuationInterceptor] as CoroutineDispatcher).asExecutor()) as a_2)
                .a()

            val channelState = ChannelStateWatcher(channel, this)

            ManagedChannelInstance(channel, channelState).also { channels[FeedType.FEED] = it }
        }

        // Runs after the lock is released, so a removal launched for an already shut-down channel
        // only waits until the mutex is free.
        instance.channelStateRunnable.run()

        return instance.channel
    }
}
