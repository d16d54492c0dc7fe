package aviation;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * Answer to a FlightQuery: the flights in the map area and the selected flights.
 */
public final class FlightResponse extends GeneratedMessageLite<FlightResponse, FlightResponse.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int FLIGHTS_FIELD_NUMBER = 1;
    public static final int SELECTED_FLIGHTS_FIELD_NUMBER = 2;
    private static final FlightResponse DEFAULT_INSTANCE = new FlightResponse();
    private static volatile Parser<FlightResponse> PARSER;
    private com.google.protobuf.Internal.ProtobufList<AircraftPosition> flights_ = emptyProtobufList();
    private com.google.protobuf.Internal.ProtobufList<AircraftPosition> selectedFlights_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(FlightResponse.class, DEFAULT_INSTANCE);
    }

    private FlightResponse() {
    }

    public List<AircraftPosition> getFlightsList() {
        return flights_;
    }

    public int getFlightsCount() {
        return flights_.size();
    }

    public AircraftPosition getFlights(int index) {
        return flights_.get(index);
    }

    private void addFlights(AircraftPosition value) {
        value.getClass();
        if (!flights_.isModifiable()) {
            flights_ = GeneratedMessageLite.mutableCopy(flights_);
        }
        flights_.add(value);
    }

    public List<AircraftPosition> getSelectedFlightsList() {
        return selectedFlights_;
    }

    public int getSelectedFlightsCount() {
        return selectedFlights_.size();
    }

    public AircraftPosition getSelectedFlights(int index) {
        return selectedFlights_.get(index);
    }

    private void addSelectedFlights(AircraftPosition value) {
        value.getClass();
        if (!selectedFlights_.isModifiable()) {
            selectedFlights_ = GeneratedMessageLite.mutableCopy(selectedFlights_);
        }
        selectedFlights_.add(value);
    }

    public static FlightResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FlightResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FlightResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FlightResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FlightResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"flights_", AircraftPosition.class, "selectedFlights_", AircraftPosition.class};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<FlightResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (FlightResponse.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<FlightResponse, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addFlights(AircraftPosition value) {
            copyOnWrite();
            instance.addFlights(value);
            return this;
        }

        public Builder addSelectedFlights(AircraftPosition value) {
            copyOnWrite();
            instance.addSelectedFlights(value);
            return this;
        }
    }
}
