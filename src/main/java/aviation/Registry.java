package aviation;

import rpc.RpcMethod;

public final class Registry {
    /**
     * Null until assigned; volatile lets other threads see each new assignment.
     */
    public volatile static RpcMethod<FlightQuery, FlightReply> registry;
}
