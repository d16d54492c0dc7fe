package aviation;

import com.google.protobuf.Parser;

public final class AircraftPosition extends
        com.google.protobuf.GeneratedMessageLite<
        AircraftPosition, AircraftPosition.Builder> implements
        AircraftPositionOrBuilder {
    private AircraftPosition() {
    }

    private int bitField0_;

    public static final int FLIGHT_ID_FIELD_NUMBER = 1;
    private int flightId_;
    /**
     * @return Whether the flightId field is set.
     */
    public boolean hasFlightId() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * @return The flightId.
     */
    public int getFlightId() {
        return flightId_;
    }

    /**
     * @param value The flightId to set.
     */
    private void setFlightId(int value) {

        bitField0_ |= 0x00000001;
        flightId_ = value;
    }

    private void clearFlightId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        flightId_ = 0;
    }

    public static final int LAT_FIELD_NUMBER = 2;
    private float lat_;
    /**
     * @return Whether the lat field is set.
     */
    public boolean hasLat() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * @return The lat.
     */
    public float getLat() {
        return lat_;
    }

    /**
     * @param value The lat to set.
     */
    private void setLat(float value) {

        bitField0_ |= 0x00000002;
        lat_ = value;
    }

    private void clearLat() {
        bitField0_ = (bitField0_ & ~0x00000002);
        lat_ = 0F;
    }

    public static final int LON_FIELD_NUMBER = 3;
    private float lon_;
    /**
     * @return Whether the lon field is set.
     */
    public boolean hasLon() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * @return The lon.
     */
    public float getLon() {
        return lon_;
    }

    /**
     * @param value The lon to set.
     */
    private void setLon(float value) {

        bitField0_ |= 0x00000004;
        lon_ = value;
    }

    private void clearLon() {
        bitField0_ = (bitField0_ & ~0x00000004);
        lon_ = 0F;
    }

    public static final int TRACK_FIELD_NUMBER = 4;
    private int track_;
    /**
     * @return Whether the track field is set.
     */
    public boolean hasTrack() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * @return The track.
     */
    public int getTrack() {
        return track_;
    }

    /**
     * @param value The track to set.
     */
    private void setTrack(int value) {
        bitField0_ |= 0x00000008;
        track_ = value;
    }

    private void clearTrack() {
        bitField0_ = (bitField0_ & ~0x00000008);
        track_ = 0;
    }

    public static final int ALT_FIELD_NUMBER = 5;
    private int alt_;
    /**
     * @return Whether the alt field is set.
     */
    public boolean hasAlt() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * @return The alt.
     */
    public int getAlt() {
        return alt_;
    }

    /**
     * @param value The alt to set.
     */
    private void setAlt(int value) {
        bitField0_ |= 0x00000010;
        alt_ = value;
    }

    private void clearAlt() {
        bitField0_ = (bitField0_ & ~0x00000010);
        alt_ = 0;
    }

    public static final int SPEED_FIELD_NUMBER = 6;
    private int speed_;
    /**
     * @return Whether the speed field is set.
     */
    public boolean hasSpeed() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    /**
     * @return The speed.
     */
    public int getSpeed() {
        return speed_;
    }

    /**
     * @param value The speed to set.
     */
    private void setSpeed(int value) {
        bitField0_ |= 0x00000020;
        speed_ = value;
    }

    private void clearSpeed() {
        bitField0_ = (bitField0_ & ~0x00000020);
        speed_ = 0;
    }

    public static final int ICON_FIELD_NUMBER = 7;
    private int icon_;
    /**
     * @return Whether the icon field is set.
     */
    public boolean hasIcon() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    /**
     * @return The enum numeric value on the wire for icon.
     */
    public int getIconValue() {
        return icon_;
    }

    /**
     * @param value The enum numeric value on the wire for icon to set.
     */
    private void setIconValue(int value) {
        bitField0_ |= 0x00000040;
        icon_ = value;
    }

    /**
     * @return The icon.
     */
    public AircraftIcon getIcon() {
        AircraftIcon result;
        switch (icon_) {
            case 0:
                result = AircraftIcon.B738;
                break;
            case 1:
                result = AircraftIcon.FGTR;
                break;
            case 2:
                result = AircraftIcon.ASW20;
                break;
            case 3:
                result = AircraftIcon.C206;
                break;
            case 4:
                result = AircraftIcon.C303;
                break;
            case 5:
                result = AircraftIcon.LJ60;
                break;
            case 6:
                result = AircraftIcon.Q300;
                break;
            case 7:
                result = AircraftIcon.B736;
                break;
            case 8:
                result = AircraftIcon.Fokker100;
                break;
            case 9:
                result = AircraftIcon.RJ85;
                break;
            case 10:
                result = AircraftIcon.A320;
                break;
            case 11:
                result = AircraftIcon.B757;
                break;
            case 12:
                result = AircraftIcon.B767;
                break;
            case 13:
                result = AircraftIcon.A3ST;
                break;
            case 14:
                result = AircraftIcon.MD11;
                break;
            case 15:
                result = AircraftIcon.A330;
                break;
            case 16:
                result = AircraftIcon.A343;
                break;
            case 17:
                result = AircraftIcon.A346;
                break;
            case 18:
                result = AircraftIcon.B777;
                break;
            case 19:
                result = AircraftIcon.B747;
                break;
            case 20:
                result = AircraftIcon.A380;
                break;
            case 21:
                result = AircraftIcon.A225;
                break;
            case 22:
                result = AircraftIcon.SI2;
                break;
            case 23:
                result = AircraftIcon.EC;
                break;
            case 24:
                result = AircraftIcon.BALL;
                break;
            case 25:
                result = AircraftIcon.GRND;
                break;
            case 26:
                result = AircraftIcon.SLEI;
                break;
            case 27:
                result = AircraftIcon.DRON;
                break;
            case 28:
                result = AircraftIcon.SAT;
                break;
            case 29:
                result = AircraftIcon.ISS;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? AircraftIcon.UNRECOGNIZED : result;
    }

    /**
     * @param value The icon to set.
     */
    private void setIcon(AircraftIcon value) {
        icon_ = value.getNumber();
        bitField0_ |= 0x00000040;
    }

    private void clearIcon() {
        bitField0_ = (bitField0_ & ~0x00000040);
        icon_ = 0;
    }

    public static final int STATUS_FIELD_NUMBER = 8;
    private int status_;
    /**
     * @return Whether the status field is set.
     */
    public boolean hasStatus() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    /**
     * @return The enum numeric value on the wire for status.
     */
    public int getStatusValue() {
        return status_;
    }

    /**
     * @param value The enum numeric value on the wire for status to set.
     */
    private void setStatusValue(int value) {
        bitField0_ |= 0x00000080;
        status_ = value;
    }

    /**
     * @return The status.
     */
    public Priority getStatus() {
        Priority result;
        switch (status_) {
            case 0:
                result = Priority.NORMAL;
                break;
            case 1:
                result = Priority.BACKGROUND;
                break;
            case 2:
                result = Priority.EMERGENCY;
                break;
            case 3:
                result = Priority.NOT_AVAILABLE;
                break;
            case 4:
                result = Priority.LIVE;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? Priority.UNRECOGNIZED : result;
    }

    /**
     * @param value The status to set.
     */
    private void setStatus(Priority value) {
        status_ = value.getNumber();
        bitField0_ |= 0x00000080;
    }

    private void clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000080);
        status_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 9;
    private long timestamp_;
    /**
     * @return Whether the timestamp field is set.
     */
    public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000100) != 0);
    }

    /**
     * @return The timestamp.
     */
    public long getTimestamp() {
        return timestamp_;
    }

    /**
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {
        bitField0_ |= 0x00000100;
        timestamp_ = value;
    }

    private void clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000100);
        timestamp_ = 0L;
    }

    public static final int ON_GROUND_FIELD_NUMBER = 10;
    private boolean onGround_;
    /**
     * @return Whether the onGround field is set.
     */
    public boolean hasOnGround() {
        return ((bitField0_ & 0x00000200) != 0);
    }

    /**
     * @return The onGround.
     */
    public boolean getOnGround() {
        return onGround_;
    }

    /**
     * @param value The onGround to set.
     */
    private void setOnGround(boolean value) {
        bitField0_ |= 0x00000200;
        onGround_ = value;
    }

    private void clearOnGround() {
        bitField0_ = (bitField0_ & ~0x00000200);
        onGround_ = false;
    }

    public static final int CALLSIGN_FIELD_NUMBER = 11;
    private String callsign_ = "";
    /**
     * @return Whether the callsign field is set.
     */
    public boolean hasCallsign() {
        return ((bitField0_ & 0x00000400) != 0);
    }

    /**
     * @return The callsign.
     */
    public String getCallsign() {
        return callsign_;
    }

    /**
     * @return The bytes for callsign.
     */
    public com.google.protobuf.ByteString
    getCallsignBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(callsign_);
    }

    /**
     * @param value The callsign to set.
     */
    private void setCallsign(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000400;
        callsign_ = value;
    }

    private void clearCallsign() {

        callsign_ = getDefaultInstance().getCallsign();
        bitField0_ = (bitField0_ & ~0x00000400);
    }

    /**
     * @param value The bytes for callsign to set.
     */
    private void setCallsignBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        callsign_ = value.toStringUtf8();
        bitField0_ |= 0x00000400;
    }

    public static final int SOURCE_FIELD_NUMBER = 12;
    private int source_;
    /**
     * @return Whether the source field is set.
     */
    public boolean hasSource() {
        return ((bitField0_ & 0x00000800) != 0);
    }

    /**
     * @return The enum numeric value on the wire for source.
     */
    public int getSourceValue() {
        return source_;
    }

    /**
     * @param value The enum numeric value on the wire for source to set.
     */
    private void setSourceValue(int value) {
        bitField0_ |= 0x00000800;
        source_ = value;
    }

    /**
     * @return The source.
     */
    public Source getSource() {
        Source result = Source.forNumber(source_);
        return result == null ? Source.UNRECOGNIZED : result;
    }

    /**
     * @param value The source to set.
     */
    private void setSource(Source value) {
        source_ = value.getNumber();
        bitField0_ |= 0x00000800;
    }

    private void clearSource() {
        bitField0_ = (bitField0_ & ~0x00000800);
        source_ = 0;
    }

    public static final int EXTRA_INFO_FIELD_NUMBER = 13;
    private Aircraft extraInfo_;
    /**
     * @return Whether the extraInfo field is set.
     */
    public boolean hasExtraInfo() {
        return ((bitField0_ & 0x00001000) != 0);
    }

    /**
     * @return The extraInfo.
     */
    public Aircraft getExtraInfo() {
        return extraInfo_ == null ? Aircraft.getDefaultInstance() : extraInfo_;
    }

    private void setExtraInfo(Aircraft value) {
        value.getClass();
        extraInfo_ = value;
        bitField0_ |= 0x00001000;
    }

    private void clearExtraInfo() {
        extraInfo_ = null;
        bitField0_ = (bitField0_ & ~0x00001000);
    }

    private void mergeExtraInfo(Aircraft value) {
        value.getClass();
        if (extraInfo_ != null &&
                extraInfo_ != Aircraft.getDefaultInstance()) {
            extraInfo_ =
                    Aircraft.newBuilder(extraInfo_).mergeFrom(value).buildPartial();
        } else {
            extraInfo_ = value;
        }
        bitField0_ |= 0x00001000;
    }

    public static final int POSITION_BUFFER_FIELD_NUMBER = 14;
    private PositionBuffer positionBuffer_;
    /**
     * @return Whether the positionBuffer field is set.
     */
    public boolean hasPositionBuffer() {
        return ((bitField0_ & 0x00002000) != 0);
    }

    /**
     * @return The positionBuffer.
     */
    public PositionBuffer getPositionBuffer() {
        return positionBuffer_ == null ? PositionBuffer.getDefaultInstance() : positionBuffer_;
    }

    private void setPositionBuffer(PositionBuffer value) {
        value.getClass();
        positionBuffer_ = value;
        bitField0_ |= 0x00002000;
    }

    private void clearPositionBuffer() {
        positionBuffer_ = null;
        bitField0_ = (bitField0_ & ~0x00002000);
    }

    private void mergePositionBuffer(PositionBuffer value) {
        value.getClass();
        if (positionBuffer_ != null &&
                positionBuffer_ != PositionBuffer.getDefaultInstance()) {
            positionBuffer_ =
                    PositionBuffer.newBuilder(positionBuffer_).mergeFrom(value).buildPartial();
        } else {
            positionBuffer_ = value;
        }
        bitField0_ |= 0x00002000;
    }

    public static AircraftPosition parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AircraftPosition parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AircraftPosition parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AircraftPosition parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AircraftPosition parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AircraftPosition parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AircraftPosition parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AircraftPosition parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AircraftPosition parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AircraftPosition parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AircraftPosition parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AircraftPosition parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AircraftPosition prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AircraftPosition, Builder> implements
            AircraftPositionOrBuilder {
        // Construct using CD.AircraftPosition.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AircraftPosition();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "flightId_",
                        "lat_",
                        "lon_",
                        "track_",
                        "alt_",
                        "speed_",
                        "icon_",
                        "status_",
                        "timestamp_",
                        "onGround_",
                        "callsign_",
                        "source_",
                        "extraInfo_",
                        "positionBuffer_",
                };
                String info =
                        "\u0000\u000e\u0000\u0001\u0001\u000e\u000e\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u1001\u0001" +
                                "\u0003\u1001\u0002\u0004\u1004\u0003\u0005\u1004\u0004\u0006\u1004\u0005\u0007\u100c" +
                                "\u0006\b\u100c\u0007\t\u1003\b\n\u1007\t\u000b\u1208\n\f\u100c\u000b\r\u1009\f\u000e" +
                                "\u1009\r";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AircraftPosition> parser = PARSER;
                if (parser == null) {
                    synchronized (AircraftPosition.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<AircraftPosition>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final AircraftPosition DEFAULT_INSTANCE;

    static {
        AircraftPosition defaultInstance = new AircraftPosition();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AircraftPosition.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static AircraftPosition getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AircraftPosition> PARSER;

    public static Parser<AircraftPosition> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }


}
