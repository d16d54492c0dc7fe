package aviation;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TrafficFilter extends
    GeneratedMessageLite<
        TrafficFilter, TrafficFilter.Builder> implements
    MessageLiteOrBuilder {
  private TrafficFilter() {
    sources_ = emptyIntList();
    services_ = emptyIntList();
  }
  private int bitField0_;
  // Memoized serialized sizes of the repeated enum fields.
  private int servicesMemoizedSerializedSize;
  private int sourcesMemoizedSerializedSize;
  public static final int SOURCES_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.IntList sources_;
  private void ensureSourcesIsMutable() {
    com.google.protobuf.Internal.IntList tmp = sources_;
    if (!tmp.isModifiable()) {
      sources_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * @return A list containing the sources.
   */
  public java.util.List<Source> getSourcesList() {
    return new com.google.protobuf.Internal.ListAdapter<
        Integer, Source>(sources_, sources_converter_);
  }
  /**
   * @return The count of sources.
   */
  public int getSourcesCount() {
    return sources_.size();
  }
  /**
   * @param index The index of the element to return.
   * @return The sources at the given index.
   */
  public Source getSources(int index) {
    return sources_converter_.convert(sources_.getInt(index));
  }
  /**
   * @param index The index of the element to set.
   * @param value The sources to set.
   */
  private void setSources(
      int index, Source value) {
    value.getClass();
  ensureSourcesIsMutable();
    sources_.setInt(index, value.getNumber());
  }
  /**
   * @param value The sources to add.
   */
  private void addSources(Source value) {
    value.getClass();
  ensureSourcesIsMutable();
    sources_.addInt(value.getNumber());
  }
  /**
   * @param values The sources to add.
   */
  private void addAllSources(
      Iterable<? extends Source> values) {
    ensureSourcesIsMutable();
    for (Source value : values) {
      sources_.addInt(value.getNumber());
    }
  }
  private void clearSources() {
    sources_ = emptyIntList();
  }
  /**
   * @return A list containing the enum numeric values on the wire for sources.
   */
  public java.util.List<Integer>
  getSourcesValueList() {
    return sources_;
  }
  /**
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire for sources at the given index.
   */
  public int getSourcesValue(int index) {
    return sources_.getInt(index);
  }
  /**
   * @param index The index of the value to set.
   * @param value The enum numeric value on the wire for sources to set.
   */
  private void setSourcesValue(
      int index, int value) {
  ensureSourcesIsMutable();
    sources_.setInt(index, value);
  }
  /**
   * @param value The enum numeric value on the wire for sources to add.
   */
  private void addSourcesValue(int value) {
    ensureSourcesIsMutable();
    sources_.addInt(value);
  }
  /**
   * @param values The enum numeric values on the wire for sources to add.
   */
  private void addAllSourcesValue(
      Iterable<Integer> values) {
    ensureSourcesIsMutable();
    for (Integer value : values) {
      sources_.addInt(value);
    }
  }
  public static final int SERVICES_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.IntList services_;
  private void ensureServicesIsMutable() {
    com.google.protobuf.Internal.IntList tmp = services_;
    if (!tmp.isModifiable()) {
      services_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * @return A list containing the services.
   */
  public java.util.List<AircraftCategory> getServicesList() {
    return new com.google.protobuf.Internal.ListAdapter<
        Integer, AircraftCategory>(services_, services_converter_);
  }
  /**
   * @return The count of services.
   */
  public int getServicesCount() {
    return services_.size();
  }
  /**
   * @param index The index of the element to return.
   * @return The services at the given index.
   */
  public AircraftCategory getServices(int index) {
    return services_converter_.convert(services_.getInt(index));
  }
  /**
   * @param index The index of the element to set.
   * @param value The services to set.
   */
  private void setServices(
      int index, AircraftCategory value) {
    value.getClass();
  ensureServicesIsMutable();
    services_.setInt(index, value.getNumber());
  }
  /**
   * @param value The services to add.
   */
  private void addServices(AircraftCategory value) {
    value.getClass();
  ensureServicesIsMutable();
    services_.addInt(value.getNumber());
  }
  /**
   * @param values The services to add.
   */
  private void addAllServices(
      Iterable<? extends AircraftCategory> values) {
    ensureServicesIsMutable();
    for (AircraftCategory value : values) {
      services_.addInt(value.getNumber());
    }
  }
  private void clearServices() {
    services_ = emptyIntList();
  }
  /**
   * @return A list containing the enum numeric values on the wire for services.
   */
  public java.util.List<Integer>
  getServicesValueList() {
    return services_;
  }
  /**
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire for services at the given index.
   */
  public int getServicesValue(int index) {
    return services_.getInt(index);
  }
  /**
   * @param index The index of the value to set.
   * @param value The enum numeric value on the wire for services to set.
   */
  private void setServicesValue(
      int index, int value) {
  ensureServicesIsMutable();
    services_.setInt(index, value);
  }
  /**
   * @param value The enum numeric value on the wire for services to add.
   */
  private void addServicesValue(int value) {
    ensureServicesIsMutable();
    services_.addInt(value);
  }
  /**
   * @param values The enum numeric values on the wire for services to add.
   */
  private void addAllServicesValue(
      Iterable<Integer> values) {
    ensureServicesIsMutable();
    for (Integer value : values) {
      services_.addInt(value);
    }
  }
  public static final int TRAFFIC_TYPE_FIELD_NUMBER = 3;
  private int trafficType_;
  /**
   * @return Whether the trafficType field is set.
   */
  public boolean hasTrafficType() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The enum numeric value on the wire for trafficType.
   */
  public int getTrafficTypeValue() {
    return trafficType_;
  }
  /**
   * @return The trafficType.
   */
  public TrafficType getTrafficType() {
    TrafficType result;
    switch (trafficType_) {
      case 0:
        result = TrafficType.NONE;
        break;
      case 1:
        result = TrafficType.GROUND_ONLY;
        break;
      case 2:
        result = TrafficType.AIRBORNE_ONLY;
        break;
      case 3:
        result = TrafficType.ALL;
        break;
      default:
        result = null;
    }
    return result == null ? TrafficType.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for trafficType to set.
   */
  private void setTrafficTypeValue(int value) {
      bitField0_ |= 0x00000001;
    trafficType_ = value;
  }
  /**
   * @param value The trafficType to set.
   */
  private void setTrafficType(TrafficType value) {
    trafficType_ = value.getNumber();
      bitField0_ |= 0x00000001;
  }
  private void clearTrafficType() {
      bitField0_ = (bitField0_ & ~0x00000001);
    trafficType_ = 0;
  }
  public static final int ONLY_RESTRICTED_FIELD_NUMBER = 4;
  private boolean onlyRestricted_;
  /**
   * @return Whether the onlyRestricted field is set.
   */
  public boolean hasOnlyRestricted() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * @return The onlyRestricted.
   */
  public boolean getOnlyRestricted() {
    return onlyRestricted_;
  }
  /**
   * @param value The onlyRestricted to set.
   */
  private void setOnlyRestricted(boolean value) {
      bitField0_ |= 0x00000002;
    onlyRestricted_ = value;
  }
  private void clearOnlyRestricted() {
      bitField0_ = (bitField0_ & ~0x00000002);
    onlyRestricted_ = false;
  }

  public static TrafficFilter parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TrafficFilter parseFrom(
          ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static TrafficFilter parseFrom(
          com.google.protobuf.ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TrafficFilter parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static TrafficFilter parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TrafficFilter parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static TrafficFilter parseFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static TrafficFilter parseFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static TrafficFilter parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static TrafficFilter parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static TrafficFilter parseDelimitedFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static TrafficFilter parseDelimitedFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.google.protobuf.Parser<TrafficFilter> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(TrafficFilter prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  static void appendSource(TrafficFilter trafficFilter, Source sources) {
    trafficFilter.addSources(sources);
  }

  static void appendService(TrafficFilter trafficFilter, AircraftCategory serv) {
    trafficFilter.addServices(serv);
  }

  static void applyTrafficType(TrafficFilter trafficFilter, TrafficType trafficType) {
    trafficFilter.setTrafficType(trafficType);
  }



  static TrafficFilter defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          TrafficFilter, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance());
    }


    public void addSource(Source sources) {
      copyOnWrite();
      TrafficFilter.appendSource(instance, sources);
    }
    public void addService(AircraftCategory service) {
      copyOnWrite();
      TrafficFilter.appendService(instance, service);
    }
    public void setTrafficType(TrafficType trafficType) {
      copyOnWrite();
      TrafficFilter.applyTrafficType(instance, trafficType);
    }
  }

  private static final TrafficFilter DEFAULT_INSTANCE;
  static {
    TrafficFilter defaultInstance = new TrafficFilter();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        TrafficFilter.class, defaultInstance);
  }

  public static TrafficFilter getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TrafficFilter();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "sources_",
            "services_",
            "trafficType_",
            "onlyRestricted_",
          };
          String info =
              "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0002\u0000\u0001,\u0002,\u0003"
                  + "\u100c\u0000\u0004\u1007\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<TrafficFilter> parser = PARSER;
        if (parser == null) {
          synchronized (TrafficFilter.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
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


  static private final com.google.protobuf.Internal.ListAdapter.Converter<Integer, Source> sources_converter_ =
      new com.google.protobuf.Internal.ListAdapter.Converter<
          Integer, Source>() {
        @Override
        public Source convert(Integer from) {
          Source result = Source.forNumber(from);
          return result == null ? Source.UNRECOGNIZED : result;
        }
      };
  static private final com.google.protobuf.Internal.ListAdapter.Converter<Integer, AircraftCategory> services_converter_ =
      new com.google.protobuf.Internal.ListAdapter.Converter<
          Integer, AircraftCategory>() {
        @Override
        public AircraftCategory convert(Integer from) {
          AircraftCategory result = AircraftCategory.forNumber(from);
          return result == null ? AircraftCategory.UNRECOGNIZED : result;
        }
      };

  private static volatile com.google.protobuf.Parser<TrafficFilter> PARSER;

}
