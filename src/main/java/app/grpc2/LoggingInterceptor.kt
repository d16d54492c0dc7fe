/*
 * Wraps every outgoing call so that sent requests, received messages and the closing status are
 * written to the logger, each tagged with a request id. Ids come from a counter shared by all
 * instances, starting at 1. At logLevel 0, FlightQuery requests are summarized field by field and
 * FlightResponse messages are reduced to counts. Other request types are not logged on send, and
 * other responses log only their class name. Each message is forwarded unchanged to the wrapped
 * call or listener.
 */
package app.grpc2

import logging.Logger
import aviation.FlightQuery
import aviation.FlightResponse
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.ForwardingClientCallListener
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status
import java.util.concurrent.atomic.AtomicInteger

/**
 * ClientInterceptor that logs gRPC calls and responses
 */
class LoggingInterceptor(
    private val fr24Logger: Logger
) : ClientInterceptor {
    
    companion object {
        /**
         * Being shared across all interceptor instances, the counter gives each call in the
         * process its own id until the Int wraps around.
         */
        private val nextRequestId = AtomicInteger(1)
    }

    /**
     * Set to 1 or more, it logs whole messages through logVerbose instead of the summaries.
     */
    private val logLevel = 0 // Default to minimal logging

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel?
    ): ClientCall<ReqT, RespT> {
        // The id is taken once per intercepted call, so every message and the close of that call
        // carry the same id.
        val requestId = nextRequestId.getAndIncrement()
        val call = next?.newCall(method, callOptions)

        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {
            override fun sendMessage(message: ReqT) {
                if (message is FlightQuery) {
                    if (logLevel >= 1) {
                        fr24Logger.logVerbose("[gRPC] (rq#$requestId) SEND $message")
                    } else {
                        // Bounds are printed in east, north, south, west order. Traffic type and
                        // field mask appear only when they are set.
                        val sb = StringBuilder()
                        sb.append("bounds=${message.bounds.east},${message.bounds.north},${message.bounds.south},${message.bounds.west}")
                        sb.append(" settings.sources=${message.settings.sourcesValueList}")
                        sb.append(" settings.services=${message.settings.servicesValueList}")
                        if (message.settings.hasTrafficType()) {
                            sb.append(" settings.trafficType=${message.settings.trafficType}")
                        }
                        sb.append(" selectedFlightIdsList=${message.selectedFlightIdsList}")
                        if (message.hasFieldMask()) {
                            sb.append(" fieldMask=${message.fieldMask.pathsList}")
                        }
                        sb.append("filtersList=${message.filtersList}")
                        fr24Logger.log("[gRPC] (rq#$requestId) SEND $sb")
                    }
                }
                // Forwarding after logging makes the SEND line appear before the message goes out.
                super.sendMessage(message)
            }

            override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
                // The caller's listener is wrapped so that responses and the close pass through
                // the logging overrides. Each override calls the delegate first and logs
                // afterwards.
                super.start(object : ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT>(responseListener) {
                    override fun onClose(status: Status?, trailers: Metadata?) {
                        super.onClose(status, trailers)
                        // A non-null description is prefixed with a space. For example, code
                        // CANCELLED with description "timeout" logs "END CANCELLED timeout", and a
                        // null description logs just "END CANCELLED".
                        val description = status?.description?.let { " $it" } ?: ""
                        fr24Logger.log("[gRPC] (rq#$requestId) END ${status?.code}$description")
                    }

                    override fun onMessage(message: RespT) {
                        super.onMessage(message)
                        if (logLevel >= 1) {
                            fr24Logger.logVerbose("[gRPC] (rq#$requestId) RECV $message")
                        } else {
                            // For a message that is not a FlightResponse, only its class name is
                            // logged, or "null" when the message is null.
                            val result = when (message) {
                                is FlightResponse -> {
                                    "flights count = ${message.flightsCount}, selected flights count = ${message.selectedFlightsCount}"
                                }
                                else -> message?.javaClass?.name
                            }
                            fr24Logger.log("[gRPC] (rq#$requestId) RECV $result")
                        }
                    }
                }, headers)
            }
        }
    }
}
