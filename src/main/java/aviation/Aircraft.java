package aviation;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Aircraft extends
    com.google.protobuf.GeneratedMessageLite<Aircraft, Aircraft.AircraftBuilder> implements
    MessageLiteOrBuilder {
  private Aircraft() {
    flight_ = "";
    reg_ = "";
    type_ = "";
    age_ = "";
    airspace_ = "";
    airspaceId_ = "";
  }
  private int bitField0_;
  public static final int FLIGHT_FIELD_NUMBER = 1;
  private String flight_;
  /**
   * <code>optional string flight = 1;</code>
   * @return Whether the flight field is set.
   */
  public boolean hasFlight() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string flight = 1;</code>
   * @return The flight.
   */
  public String getFlight() {
    return flight_;
  }
  /**
   * <code>optional string flight = 1;</code>
   * @return The bytes for flight.
   */
  public com.google.protobuf.ByteString
      getFlightBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(flight_);
  }
  /**
   * <code>optional string flight = 1;</code>
   * @param value The flight to set.
   */
  private void setFlight(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    flight_ = value;
  }
  /**
   * <code>optional string flight = 1;</code>
   */
  private void clearFlight() {
    bitField0_ = (bitField0_ & ~0x00000001);
    flight_ = getDefaultInstance().getFlight();
  }
  /**
   * <code>optional string flight = 1;</code>
   * @param value The bytes for flight to set.
   */
  private void setFlightBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    flight_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static final int REG_FIELD_NUMBER = 2;
  private String reg_;
  /**
   * <code>optional string reg = 2;</code>
   * @return Whether the reg field is set.
   */
  public boolean hasReg() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string reg = 2;</code>
   * @return The reg.
   */
  public String getReg() {
    return reg_;
  }
  /**
   * <code>optional string reg = 2;</code>
   * @return The bytes for reg.
   */
  public com.google.protobuf.ByteString
      getRegBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(reg_);
  }
  /**
   * <code>optional string reg = 2;</code>
   * @param value The reg to set.
   */
  private void setReg(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000002;
    reg_ = value;
  }
  /**
   * <code>optional string reg = 2;</code>
   */
  private void clearReg() {
    bitField0_ = (bitField0_ & ~0x00000002);
    reg_ = getDefaultInstance().getReg();
  }
  /**
   * <code>optional string reg = 2;</code>
   * @param value The bytes for reg to set.
   */
  private void setRegBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    reg_ = value.toStringUtf8();
    bitField0_ |= 0x00000002;
  }

  public static final int ROUTE_FIELD_NUMBER = 3;
  private Route route_;
  /**
   * @return Whether the route field is set.
   */
  public boolean hasRoute() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * @return The route.
   */
  public Route getRoute() {
    return route_ == null ? Route.getDefaultInstance() : route_;
  }
  private void setRoute(Route value) {
    value.getClass();
  route_ = value;
    bitField0_ |= 0x00000004;
    }
  private void mergeRoute(Route value) {
    value.getClass();
  if (route_ != null &&
        route_ != Route.getDefaultInstance()) {
      route_ =
        Route.newBuilder(route_).mergeFrom(value).buildPartial();
    } else {
      route_ = value;
    }
    bitField0_ |= 0x00000004;
  }
  private void clearRoute() {  route_ = null;
    bitField0_ = (bitField0_ & ~0x00000004);
  }

  public static final int TYPE_FIELD_NUMBER = 4;
  private String type_;
  /**
   * <code>optional string type = 4;</code>
   * @return Whether the type field is set.
   */
  public boolean hasType() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional string type = 4;</code>
   * @return The type.
   */
  public String getType() {
    return type_;
  }
  /**
   * <code>optional string type = 4;</code>
   * @return The bytes for type.
   */
  public com.google.protobuf.ByteString
      getTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(type_);
  }
  /**
   * <code>optional string type = 4;</code>
   * @param value The type to set.
   */
  private void setType(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000008;
    type_ = value;
  }
  /**
   * <code>optional string type = 4;</code>
   */
  private void clearType() {
    bitField0_ = (bitField0_ & ~0x00000008);
    type_ = getDefaultInstance().getType();
  }
  /**
   * <code>optional string type = 4;</code>
   * @param value The bytes for type to set.
   */
  private void setTypeBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    type_ = value.toStringUtf8();
    bitField0_ |= 0x00000008;
  }

  public static final int SQUAWK_FIELD_NUMBER = 5;
  private int squawk_;
  /**
   * <code>optional int32 squawk = 5;</code>
   * @return Whether the squawk field is set.
   */
  public boolean hasSquawk() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional int32 squawk = 5;</code>
   * @return The squawk.
   */
  public int getSquawk() {
    return squawk_;
  }
  /**
   * <code>optional int32 squawk = 5;</code>
   * @param value The squawk to set.
   */
  private void setSquawk(int value) {
      bitField0_ |= 0x00000010;
    squawk_ = value;
  }
  /**
   * <code>optional int32 squawk = 5;</code>
   */
  private void clearSquawk() {
    bitField0_ = (bitField0_ & ~0x00000010);
    squawk_ = 0;
  }

  public static final int VSPEED_FIELD_NUMBER = 6;
  private int vspeed_;
  /**
   * <code>optional int32 vspeed = 6;</code>
   * @return Whether the vspeed field is set.
   */
  public boolean hasVspeed() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>optional int32 vspeed = 6;</code>
   * @return The vspeed.
   */
  public int getVspeed() {
    return vspeed_;
  }
  /**
   * <code>optional int32 vspeed = 6;</code>
   * @param value The vspeed to set.
   */
  private void setVspeed(int value) {
      bitField0_ |= 0x00000020;
    vspeed_ = value;
  }
  /**
   * <code>optional int32 vspeed = 6;</code>
   */
  private void clearVspeed() {
    bitField0_ = (bitField0_ & ~0x00000020);
    vspeed_ = 0;
  }

  public static final int AGE_FIELD_NUMBER = 7;
  private String age_;
  /**
   * <code>optional string age = 7;</code>
   * @return Whether the age field is set.
   */
  public boolean hasAge() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * <code>optional string age = 7;</code>
   * @return The age.
   */
  public String getAge() {
    return age_;
  }
  /**
   * <code>optional string age = 7;</code>
   * @return The bytes for age.
   */
  public com.google.protobuf.ByteString
      getAgeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(age_);
  }
  /**
   * <code>optional string age = 7;</code>
   * @param value The age to set.
   */
  private void setAge(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000040;
    age_ = value;
  }
  /**
   * <code>optional string age = 7;</code>
   */
  private void clearAge() {
    bitField0_ = (bitField0_ & ~0x00000040);
    age_ = getDefaultInstance().getAge();
  }
  /**
   * <code>optional string age = 7;</code>
   * @param value The bytes for age to set.
   */
  private void setAgeBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    age_ = value.toStringUtf8();
    bitField0_ |= 0x00000040;
  }

  public static final int COUNTRY_OF_REG_FIELD_NUMBER = 8;
  private int countryOfReg_;
  /**
   * <code>optional int32 country_of_reg = 8;</code>
   * @return Whether the countryOfReg field is set.
   */
  public boolean hasCountryOfReg() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  /**
   * <code>optional int32 country_of_reg = 8;</code>
   * @return The countryOfReg.
   */
  public int getCountryOfReg() {
    return countryOfReg_;
  }
  /**
   * <code>optional int32 country_of_reg = 8;</code>
   * @param value The countryOfReg to set.
   */
  private void setCountryOfReg(int value) {
      bitField0_ |= 0x00000080;
    countryOfReg_ = value;
  }
  /**
   * <code>optional int32 country_of_reg = 8;</code>
   */
  private void clearCountryOfReg() {
    bitField0_ = (bitField0_ & ~0x00000080);
    countryOfReg_ = 0;
  }

  public static final int SCHEDULE_FIELD_NUMBER = 9;
  private FlightTimes schedule_;
  /**
   * @return Whether the schedule field is set.
   */
  public boolean hasSchedule() {
    return ((bitField0_ & 0x00000100) != 0);
  }
  /**
   * @return The schedule.
   */
  public FlightTimes getSchedule() {
    return schedule_ == null ? FlightTimes.getDefaultInstance() : schedule_;
  }
  private void setSchedule(FlightTimes value) {
    value.getClass();
  schedule_ = value;
    bitField0_ |= 0x00000100;
    }
  private void mergeSchedule(FlightTimes value) {
    value.getClass();
  if (schedule_ != null &&
        schedule_ != FlightTimes.getDefaultInstance()) {
      schedule_ =
        FlightTimes.newBuilder(schedule_).mergeFrom(value).buildPartial();
    } else {
      schedule_ = value;
    }
    bitField0_ |= 0x00000100;
  }
  private void clearSchedule() {  schedule_ = null;
    bitField0_ = (bitField0_ & ~0x00000100);
  }

  public static final int LOGO_ID_FIELD_NUMBER = 10;
  private int logoId_;
  /**
   * <code>optional uint32 logo_id = 10;</code>
   * @return Whether the logoId field is set.
   */
  public boolean hasLogoId() {
    return ((bitField0_ & 0x00000200) != 0);
  }
  /**
   * <code>optional uint32 logo_id = 10;</code>
   * @return The logoId.
   */
  public int getLogoId() {
    return logoId_;
  }
  /**
   * <code>optional uint32 logo_id = 10;</code>
   * @param value The logoId to set.
   */
  private void setLogoId(int value) {
      bitField0_ |= 0x00000200;
    logoId_ = value;
  }
  /**
   * <code>optional uint32 logo_id = 10;</code>
   */
  private void clearLogoId() {
    bitField0_ = (bitField0_ & ~0x00000200);
    logoId_ = 0;
  }

  public static final int AIRSPACE_FIELD_NUMBER = 11;
  private String airspace_;
  /**
   * <code>optional string airspace = 11;</code>
   * @return Whether the airspace field is set.
   */
  public boolean hasAirspace() {
    return ((bitField0_ & 0x00000400) != 0);
  }
  /**
   * <code>optional string airspace = 11;</code>
   * @return The airspace.
   */
  public String getAirspace() {
    return airspace_;
  }
  /**
   * <code>optional string airspace = 11;</code>
   * @return The bytes for airspace.
   */
  public com.google.protobuf.ByteString
      getAirspaceBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(airspace_);
  }
  /**
   * <code>optional string airspace = 11;</code>
   * @param value The airspace to set.
   */
  private void setAirspace(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000400;
    airspace_ = value;
  }
  /**
   * <code>optional string airspace = 11;</code>
   */
  private void clearAirspace() {
    bitField0_ = (bitField0_ & ~0x00000400);
    airspace_ = getDefaultInstance().getAirspace();
  }
  /**
   * <code>optional string airspace = 11;</code>
   * @param value The bytes for airspace to set.
   */
  private void setAirspaceBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    airspace_ = value.toStringUtf8();
    bitField0_ |= 0x00000400;
  }

  public static final int EMS_INFO_FIELD_NUMBER = 12;
  private EmsInfo emsInfo_;
  /**
   * @return Whether the emsInfo field is set.
   */
  public boolean hasEmsInfo() {
    return ((bitField0_ & 0x00000800) != 0);
  }
  /**
   * @return The emsInfo.
   */
  public EmsInfo getEmsInfo() {
    return emsInfo_ == null ? EmsInfo.getDefaultInstance() : emsInfo_;
  }
  private void setEmsInfo(EmsInfo value) {
    value.getClass();
  emsInfo_ = value;
    bitField0_ |= 0x00000800;
    }
  private void mergeEmsInfo(EmsInfo value) {
    value.getClass();
  if (emsInfo_ != null &&
        emsInfo_ != EmsInfo.getDefaultInstance()) {
      emsInfo_ =
        EmsInfo.newBuilder(emsInfo_).mergeFrom(value).buildPartial();
    } else {
      emsInfo_ = value;
    }
    bitField0_ |= 0x00000800;
  }
  private void clearEmsInfo() {  emsInfo_ = null;
    bitField0_ = (bitField0_ & ~0x00000800);
  }

  public static final int EMS_AVAILABILITY_FIELD_NUMBER = 13;
  private EmsAvailability emsAvailability_;
  /**
   * @return Whether the emsAvailability field is set.
   */
  public boolean hasEmsAvailability() {
    return ((bitField0_ & 0x00001000) != 0);
  }
  /**
   * @return The emsAvailability.
   */
  public EmsAvailability getEmsAvailability() {
    return emsAvailability_ == null ? EmsAvailability.getDefaultInstance() : emsAvailability_;
  }
  private void setEmsAvailability(EmsAvailability value) {
    value.getClass();
  emsAvailability_ = value;
    bitField0_ |= 0x00001000;
    }
  private void mergeEmsAvailability(EmsAvailability value) {
    value.getClass();
  if (emsAvailability_ != null &&
        emsAvailability_ != EmsAvailability.getDefaultInstance()) {
      emsAvailability_ =
        EmsAvailability.newBuilder(emsAvailability_).mergeFrom(value).buildPartial();
    } else {
      emsAvailability_ = value;
    }
    bitField0_ |= 0x00001000;
  }
  private void clearEmsAvailability() {  emsAvailability_ = null;
    bitField0_ = (bitField0_ & ~0x00001000);
  }

  public static final int ICAO_ADDRESS_FIELD_NUMBER = 14;
  private int icaoAddress_;
  /**
   * <code>optional uint32 icao_address = 14;</code>
   * @return Whether the icaoAddress field is set.
   */
  public boolean hasIcaoAddress() {
    return ((bitField0_ & 0x00002000) != 0);
  }
  /**
   * <code>optional uint32 icao_address = 14;</code>
   * @return The icaoAddress.
   */
  public int getIcaoAddress() {
    return icaoAddress_;
  }
  /**
   * <code>optional uint32 icao_address = 14;</code>
   * @param value The icaoAddress to set.
   */
  private void setIcaoAddress(int value) {
      bitField0_ |= 0x00002000;
    icaoAddress_ = value;
  }
  /**
   * <code>optional uint32 icao_address = 14;</code>
   */
  private void clearIcaoAddress() {
    bitField0_ = (bitField0_ & ~0x00002000);
    icaoAddress_ = 0;
  }

  public static final int OPERATED_BY_ID_FIELD_NUMBER = 15;
  private int operatedById_;
  /**
   * <code>optional uint32 operated_by_id = 15;</code>
   * @return Whether the operatedById field is set.
   */
  public boolean hasOperatedById() {
    return ((bitField0_ & 0x00004000) != 0);
  }
  /**
   * <code>optional uint32 operated_by_id = 15;</code>
   * @return The operatedById.
   */
  public int getOperatedById() {
    return operatedById_;
  }
  /**
   * <code>optional uint32 operated_by_id = 15;</code>
   * @param value The operatedById to set.
   */
  private void setOperatedById(int value) {
      bitField0_ |= 0x00004000;
    operatedById_ = value;
  }
  /**
   * <code>optional uint32 operated_by_id = 15;</code>
   */
  private void clearOperatedById() {
    bitField0_ = (bitField0_ & ~0x00004000);
    operatedById_ = 0;
  }

  public static final int SQUAWK_AVAILABILITY_FIELD_NUMBER = 16;
  private boolean squawkAvailability_;
  /**
   * <code>optional bool squawk_availability = 16;</code>
   * @return Whether the squawkAvailability field is set.
   */
  public boolean hasSquawkAvailability() {
    return ((bitField0_ & 0x00008000) != 0);
  }
  /**
   * <code>optional bool squawk_availability = 16;</code>
   * @return The squawkAvailability.
   */
  public boolean getSquawkAvailability() {
    return squawkAvailability_;
  }
  /**
   * <code>optional bool squawk_availability = 16;</code>
   * @param value The squawkAvailability to set.
   */
  private void setSquawkAvailability(boolean value) {
      bitField0_ |= 0x00008000;
    squawkAvailability_ = value;
  }
  /**
   * <code>optional bool squawk_availability = 16;</code>
   */
  private void clearSquawkAvailability() {
    bitField0_ = (bitField0_ & ~0x00008000);
    squawkAvailability_ = false;
  }

  public static final int VSPEED_AVAILABILITY_FIELD_NUMBER = 17;
  private boolean vspeedAvailability_;
  /**
   * <code>optional bool vspeed_availability = 17;</code>
   * @return Whether the vspeedAvailability field is set.
   */
  public boolean hasVspeedAvailability() {
    return ((bitField0_ & 0x00010000) != 0);
  }
  /**
   * <code>optional bool vspeed_availability = 17;</code>
   * @return The vspeedAvailability.
   */
  public boolean getVspeedAvailability() {
    return vspeedAvailability_;
  }
  /**
   * <code>optional bool vspeed_availability = 17;</code>
   * @param value The vspeedAvailability to set.
   */
  private void setVspeedAvailability(boolean value) {
      bitField0_ |= 0x00010000;
    vspeedAvailability_ = value;
  }
  /**
   * <code>optional bool vspeed_availability = 17;</code>
   */
  private void clearVspeedAvailability() {
    bitField0_ = (bitField0_ & ~0x00010000);
    vspeedAvailability_ = false;
  }

  public static final int AIRSPACE_AVAILABILITY_FIELD_NUMBER = 18;
  private boolean airspaceAvailability_;
  /**
   * <code>optional bool airspace_availability = 18;</code>
   * @return Whether the airspaceAvailability field is set.
   */
  public boolean hasAirspaceAvailability() {
    return ((bitField0_ & 0x00020000) != 0);
  }
  /**
   * <code>optional bool airspace_availability = 18;</code>
   * @return The airspaceAvailability.
   */
  public boolean getAirspaceAvailability() {
    return airspaceAvailability_;
  }
  /**
   * <code>optional bool airspace_availability = 18;</code>
   * @param value The airspaceAvailability to set.
   */
  private void setAirspaceAvailability(boolean value) {
      bitField0_ |= 0x00020000;
    airspaceAvailability_ = value;
  }
  /**
   * <code>optional bool airspace_availability = 18;</code>
   */
  private void clearAirspaceAvailability() {
    bitField0_ = (bitField0_ & ~0x00020000);
    airspaceAvailability_ = false;
  }

  public static final int AIRSPACE_ID_FIELD_NUMBER = 19;
  private String airspaceId_;
  /**
   * <code>optional string airspace_id = 19;</code>
   * @return Whether the airspaceId field is set.
   */
  public boolean hasAirspaceId() {
    return ((bitField0_ & 0x00040000) != 0);
  }
  /**
   * <code>optional string airspace_id = 19;</code>
   * @return The airspaceId.
   */
  public String getAirspaceId() {
    return airspaceId_;
  }
  /**
   * <code>optional string airspace_id = 19;</code>
   * @return The bytes for airspaceId.
   */
  public com.google.protobuf.ByteString
      getAirspaceIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(airspaceId_);
  }
  /**
   * <code>optional string airspace_id = 19;</code>
   * @param value The airspaceId to set.
   */
  private void setAirspaceId(
      String value) {
    value.getClass();
  bitField0_ |= 0x00040000;
    airspaceId_ = value;
  }
  /**
   * <code>optional string airspace_id = 19;</code>
   */
  private void clearAirspaceId() {
    bitField0_ = (bitField0_ & ~0x00040000);
    airspaceId_ = getDefaultInstance().getAirspaceId();
  }
  /**
   * <code>optional string airspace_id = 19;</code>
   * @param value The bytes for airspaceId to set.
   */
  private void setAirspaceIdBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    airspaceId_ = value.toStringUtf8();
    bitField0_ |= 0x00040000;
  }

  public static Aircraft parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Aircraft parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Aircraft parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Aircraft parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Aircraft parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Aircraft parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Aircraft parseFrom(InputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Aircraft parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Aircraft parseDelimitedFrom(InputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Aircraft parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Aircraft parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Aircraft parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AircraftBuilder newBuilder() {
    return (AircraftBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static AircraftBuilder newBuilder(Aircraft prototype) {
    return (AircraftBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class AircraftBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Aircraft, AircraftBuilder> implements
      MessageLiteOrBuilder {
    // Construct using aviation.Aircraft.newBuilder()
    public AircraftBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Aircraft();
      }
      case NEW_BUILDER: {
        return new AircraftBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "flight_",
            "reg_",
            "route_",
            "type_",
            "squawk_",
            "vspeed_",
            "age_",
            "countryOfReg_",
            "schedule_",
            "logoId_",
            "airspace_",
            "emsInfo_",
            "emsAvailability_",
            "icaoAddress_",
            "operatedById_",
            "squawkAvailability_",
            "vspeedAvailability_",
            "airspaceAvailability_",
            "airspaceId_",
          };
          String info =
              "\u0000\u0013\u0000\u0001\u0001\u0013\u0013\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
              "\u1208\u0001\u0003\u1009\u0002\u0004\u1208\u0003\u0005\u1004\u0004\u0006\u1004\u0005" +
              "\u0007\u1208\u0006\b\u1004\u0007\t\u1009\b\n\u100b\t\u000b\u1208\n\f\u1009\u000b\r" +
              "\u1009\f\u000e\u100b\r\u000f\u100b\u000e\u0010\u1007\u000f\u0011\u1007\u0010\u0012" +
              "\u1007\u0011\u0013\u1208\u0012";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Aircraft> parser = PARSER;
        if (parser == null) {
          synchronized (Aircraft.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Aircraft>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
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


  private static final Aircraft DEFAULT_INSTANCE;
  static {
    Aircraft defaultInstance = new Aircraft();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Aircraft.class, defaultInstance);
  }

  public static Aircraft getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Aircraft> PARSER;

  public static com.google.protobuf.Parser<Aircraft> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
