/*
 * Generic gRPC stub base that hands its channel and call options to AbstractStub.
 */
package app.grpc

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.stub.AbstractStub

abstract class ChannelStub<S : ChannelStub<S>>(
    channel: Channel,
    callOptions: CallOptions,
) :
    AbstractStub<S>(channel, callOptions)
