package aviation;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * An airport condition of a Filter (airports, origins, destinations).
 */
public final class Airport extends GeneratedMessageLite<Airport, Airport.Builder> implements AirportOrBuilder {
    private static final Airport DEFAULT_INSTANCE = new Airport();
    private static volatile Parser<Airport> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(Airport.class, DEFAULT_INSTANCE);
    }

    private Airport() {
    }

    public static Airport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Airport prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Airport parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Airport> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Airport();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {};
                String info = "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Airport> parser = PARSER;
                if (parser == null) {
                    synchronized (Airport.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Airport, Builder> implements AirportOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
