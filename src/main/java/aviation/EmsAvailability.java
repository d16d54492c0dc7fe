package aviation;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Which enhanced surveillance values a flight sends. The app reads none of them from this message.
 */
public final class EmsAvailability extends GeneratedMessageLite<EmsAvailability, EmsAvailability.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final EmsAvailability DEFAULT_INSTANCE = new EmsAvailability();
    private static volatile Parser<EmsAvailability> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(EmsAvailability.class, DEFAULT_INSTANCE);
    }

    private EmsAvailability() {
    }

    public static EmsAvailability getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(EmsAvailability prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static EmsAvailability parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<EmsAvailability> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EmsAvailability();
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
                Parser<EmsAvailability> parser = PARSER;
                if (parser == null) {
                    synchronized (EmsAvailability.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<EmsAvailability, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
