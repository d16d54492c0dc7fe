package aviation;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IcaoRecord extends
        GeneratedMessageLite<
        IcaoRecord, IcaoRecord.Builder> implements
        IcaoRecordOrBuilder {
    private IcaoRecord() {
        icao_ = "";
    }
    private int bitField0_;
    public static final int ICAO_FIELD_NUMBER = 1;
    private String icao_;
    /**
     * @return Whether the icao field is set.
     */
    public boolean hasIcao() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The icao.
     */
    public String getIcao() {
        return icao_;
    }
    /**
     * @return The bytes for icao.
     */
    public com.google.protobuf.ByteString
    getIcaoBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(icao_);
    }
    /**
     * @param value The icao to set.
     */
    private void setIcao(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        icao_ = value;
    }
    private void clearIcao() {
        bitField0_ = (bitField0_ & ~0x00000001);
        icao_ = getDefaultInstance().getIcao();
    }
    /**
     * @param value The bytes for icao to set.
     */
    private void setIcaoBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        icao_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    /**
     * @return Whether the type field is set.
     */
    public boolean hasType() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The enum numeric value on the wire for type.
     */
    public int getTypeValue() {
        return type_;
    }
    /**
     * @return The type.
     */
    public AircraftType getType() {
        AircraftType result;
        switch (type_) {
            case 0:
                result = AircraftType.PAINTED_AS;
                break;
            case 1:
                result = AircraftType.OPERATED_BY;
                break;
            default:
                result = null;
        }
        return result == null ? AircraftType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        bitField0_ |= 0x00000002;
        type_ = value;
    }
    /**
     * @param value The type to set.
     */
    private void setType(AircraftType value) {
        type_ = value.getNumber();

        bitField0_ |= 0x00000002;
    }
    private void clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = 0;
    }

    public static IcaoRecord parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IcaoRecord parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IcaoRecord parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static IcaoRecord parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IcaoRecord parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static IcaoRecord parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IcaoRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static IcaoRecord parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IcaoRecord parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static IcaoRecord parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IcaoRecord parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static IcaoRecord parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IcaoRecord prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static void assignIcao(IcaoRecord record, String icao) {
        record.setIcao(icao);
    }

    static IcaoRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    IcaoRecord, Builder> implements
            IcaoRecordOrBuilder {
        public Builder() {
            super(defaultInstance());
        }


        /**
         * @param value The icao to set.
         * @return This builder for chaining.
         */
        public Builder setIcao(
                String value) {
            copyOnWrite();
            IcaoRecord.assignIcao(instance, value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IcaoRecord();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "icao_",
                        "type_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000"
                                + "\u0002\u100c\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<IcaoRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (IcaoRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static final IcaoRecord DEFAULT_INSTANCE;
    static {
        IcaoRecord defaultInstance = new IcaoRecord();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                IcaoRecord.class, defaultInstance);
    }

    public static IcaoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IcaoRecord> PARSER;

    public static com.google.protobuf.Parser<IcaoRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
