package aviation;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * The map area a FlightQuery asks flights for, as its north and south latitudes and west and east
 * longitudes.
 */
public final class Bounds extends GeneratedMessageLite<Bounds, Bounds.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int NORTH_FIELD_NUMBER = 1;
    public static final int SOUTH_FIELD_NUMBER = 2;
    public static final int WEST_FIELD_NUMBER = 3;
    public static final int EAST_FIELD_NUMBER = 4;
    private static final Bounds DEFAULT_INSTANCE = new Bounds();
    private static volatile Parser<Bounds> PARSER;
    private float north_;
    private float south_;
    private float west_;
    private float east_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Bounds.class, DEFAULT_INSTANCE);
    }

    private Bounds() {
    }

    public float getNorth() {
        return north_;
    }

    private void setNorth(float value) {
        north_ = value;
    }

    public float getSouth() {
        return south_;
    }

    private void setSouth(float value) {
        south_ = value;
    }

    public float getWest() {
        return west_;
    }

    private void setWest(float value) {
        west_ = value;
    }

    public float getEast() {
        return east_;
    }

    private void setEast(float value) {
        east_ = value;
    }

    public static Bounds getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Bounds prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Bounds parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Bounds> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Bounds();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"north_", "south_", "west_", "east_"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0001\u0002\u0001\u0003\u0001\u0004\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Bounds> parser = PARSER;
                if (parser == null) {
                    synchronized (Bounds.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<Bounds, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setNorth(float value) {
            copyOnWrite();
            instance.setNorth(value);
            return this;
        }

        public Builder setSouth(float value) {
            copyOnWrite();
            instance.setSouth(value);
            return this;
        }

        public Builder setWest(float value) {
            copyOnWrite();
            instance.setWest(value);
            return this;
        }

        public Builder setEast(float value) {
            copyOnWrite();
            instance.setEast(value);
            return this;
        }
    }
}
