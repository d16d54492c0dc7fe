package aviation;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Schedule times of a flight; only the estimated arrival is read (absent: no ETA).
 */
public final class FlightTimes extends GeneratedMessageLite<FlightTimes, FlightTimes.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ETA_FIELD_NUMBER = 1;
    private static final FlightTimes DEFAULT_INSTANCE = new FlightTimes();
    private static volatile Parser<FlightTimes> PARSER;
    private int bitField0_;
    private int eta_;

    static {
        GeneratedMessageLite.registerDefaultInstance(FlightTimes.class, DEFAULT_INSTANCE);
    }

    private FlightTimes() {
    }

    public boolean hasEta() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public int getEta() {
        return eta_;
    }

    private void setEta(int value) {
        bitField0_ |= 0x00000001;
        eta_ = value;
    }

    public static FlightTimes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FlightTimes prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FlightTimes parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FlightTimes> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FlightTimes();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "eta_"};
                String info = "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1004\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<FlightTimes> parser = PARSER;
                if (parser == null) {
                    synchronized (FlightTimes.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<FlightTimes, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setEta(int value) {
            copyOnWrite();
            instance.setEta(value);
            return this;
        }
    }
}
