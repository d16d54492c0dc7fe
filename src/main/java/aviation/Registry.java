/*
 * Holds one shared, volatile gRPC method descriptor mapping FlightQuery requests to FlightResponse
 * replies.
 */
package aviation;

import io.grpc.MethodDescriptor;

public final class Registry {
    public volatile static MethodDescriptor<FlightQuery, FlightResponse> registry;
}
