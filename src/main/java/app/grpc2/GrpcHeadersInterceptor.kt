/*
 * Attaches the headers from GrpcSettingsProvider to every outgoing gRPC call. The interceptor
 * wraps the next channel's call and adds the headers just before the call starts.
 */
package app.grpc2

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor

class GrpcHeadersInterceptor(
    private val grpcSettingsProvider: GrpcSettingsProvider
) : ClientInterceptor {

    override fun <ReqT : Any?, RespT : Any?> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel?
    ): ClientCall<ReqT, RespT> {
        // next is nullable, so newCall can be null, and that null is passed into the forwarding
        // wrapper.
        val newCall = next?.newCall(method, callOptions)

        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(newCall) {
            // The provider's headers are read on each call start, so changes to them apply to
            // later calls.
            override fun start(responseListener: Listener<RespT>, headers: Metadata?) {
                // Adds every configured header to the outgoing call
                for (header in grpcSettingsProvider.headers) {
                    // With the ASCII marshaller, Metadata.Key.of rejects names ending in "-bin".
                    // Metadata.put appends a value, so existing values under the same key remain.
                    // When headers is null, nothing is added.
                    headers?.put(Metadata.Key.of(header.key, Metadata.ASCII_STRING_MARSHALLER), header.value)
                }
                super.start(responseListener, headers)
            }
        }
    }
}
