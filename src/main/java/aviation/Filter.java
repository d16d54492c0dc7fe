package aviation;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class Filter extends com.google.protobuf.GeneratedMessageLite<Filter, Filter.FilterBuilder>
		implements FilterOrBuilder {
	public static final int ALTITUDE_RANGES_FIELD_NUMBER = 1;
	public static final int SPEED_RANGES_FIELD_NUMBER = 2;
	public static final int AIRLINES_FIELD_NUMBER = 3;
	public static final int CALLSIGNS_FIELD_NUMBER = 4;
	public static final int RADARS_FIELD_NUMBER = 5;
	public static final int REGS_FIELD_NUMBER = 6;
	public static final int AIRPORTS_FIELD_NUMBER = 7;
	public static final int FLIGHTS_FIELD_NUMBER = 8;
	public static final int TYPES_FIELD_NUMBER = 9;
	public static final int BIRTH_YEAR_RANGES_FIELD_NUMBER = 10;
	public static final int SQUAWKS_FIELD_NUMBER = 11;
	public static final int ORIGINS_FIELD_NUMBER = 12;
	public static final int DESTINATIONS_FIELD_NUMBER = 13;
	public static final int CATEGORIES_FIELD_NUMBER = 14;
	public static final int AIRSPACES_FIELD_NUMBER = 15;
	private static final Filter DEFAULT_INSTANCE = new Filter();
	// Maps unknown category numbers to UNRECOGNIZED.
	private static final Internal.ListAdapter.Converter<Integer, AircraftCategory> categories_converter_ = new Internal.ListAdapter.Converter<Integer, AircraftCategory>() {
		@Override
		public final AircraftCategory convert(Integer value) {
			AircraftCategory result = AircraftCategory.forNumber(value.intValue());
			return (result == null) ? AircraftCategory.UNRECOGNIZED : result;
		}
	};
	private static volatile Parser<Filter> PARSER;
	private com.google.protobuf.Internal.ProtobufList<IntRange> altitudeRanges_;
	private com.google.protobuf.Internal.ProtobufList<IntRange> speedRanges_;
	private com.google.protobuf.Internal.ProtobufList<IcaoRecord> airlines_;
	private com.google.protobuf.Internal.ProtobufList<String> callsigns_;
	private com.google.protobuf.Internal.ProtobufList<String> radars_;
	private com.google.protobuf.Internal.ProtobufList<String> regs_;
	private com.google.protobuf.Internal.ProtobufList<Airport> airports_;
	private com.google.protobuf.Internal.ProtobufList<String> flights_;
	private com.google.protobuf.Internal.ProtobufList<String> types_;
	private com.google.protobuf.Internal.ProtobufList<IntRange> birthYearRanges_;
	private com.google.protobuf.Internal.IntList squawks_;
	private int squawksMemoizedSerializedSize;
	private com.google.protobuf.Internal.ProtobufList<Airport> origins_;
	private com.google.protobuf.Internal.ProtobufList<Airport> destinations_;
	private com.google.protobuf.Internal.IntList categories_;
	private int categoriesMemoizedSerializedSize;
	private com.google.protobuf.Internal.ProtobufList<String> airspaces_;

	static {
		com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Filter.class, DEFAULT_INSTANCE);
	}

	private Filter() {
		squawksMemoizedSerializedSize = -1;
		altitudeRanges_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
		speedRanges_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
		airlines_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
		callsigns_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
		radars_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
		regs_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
		airports_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
		flights_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
		types_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
		birthYearRanges_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
		squawks_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();
		origins_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
		destinations_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
		categories_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();
		airspaces_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
	}

	static void appendAltitudeRange(Filter instance, IntRange value) {
		instance.addAltitudeRanges(value);
	}

	static void appendSpeedRange(Filter instance, IntRange value) {
		instance.addSpeedRanges(value);
	}

	static void appendAirlines(Filter instance, Iterable values) {
		instance.addAllAirlines(values);
	}

	static void appendRegs(Filter instance, Iterable values) {
		instance.addAllRegs(values);
	}

	static void appendAirports(Filter instance, Iterable values) {
		instance.addAllAirports(values);
	}

	static void appendTypes(Filter instance, Iterable values) {
		instance.addAllTypes(values);
	}

	public static Filter getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	static Filter defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<Filter> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	public static Filter parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Filter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Filter parseFrom(InputStream input) throws IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Filter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Filter parseFrom(CodedInputStream input) throws IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Filter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static FilterBuilder newBuilder() {
		return ((FilterBuilder) DEFAULT_INSTANCE.createBuilder());
	}

	public static Filter parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Filter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static FilterBuilder newBuilder(Filter prototype) {
		return ((FilterBuilder) DEFAULT_INSTANCE.createBuilder(prototype));
	}

	public static Filter parseFrom(ByteBuffer data)
			throws InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Filter parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Filter parseDelimitedFrom(InputStream input)
			throws IOException {
		return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static Filter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	private void addAirlines(int index, IcaoRecord value) {
		value.getClass();
		ensureAirlinesIsMutable();
		this.airlines_.add(index, value);
	}

	private void addAirports(int index, Airport value) {
		value.getClass();
		ensureAirportsIsMutable();
		this.airports_.add(index, value);
	}

	private void addAltitudeRanges(int index, IntRange value) {
		value.getClass();
		ensureAltitudeRangesIsMutable();
		this.altitudeRanges_.add(index, value);
	}

	private void addBirthYearRanges(int index, IntRange value) {
		value.getClass();
		ensureBirthYearRangesIsMutable();
		this.birthYearRanges_.add(index, value);
	}

	private void addDestinations(int index, Airport value) {
		value.getClass();
		ensureDestinationsIsMutable();
		this.destinations_.add(index, value);
	}

	private void addOrigins(int index, Airport value) {
		value.getClass();
		ensureOriginsIsMutable();
		this.origins_.add(index, value);
	}

	private void addSpeedRanges(int index, IntRange value) {
		value.getClass();
		ensureSpeedRangesIsMutable();
		this.speedRanges_.add(index, value);
	}

	private void addAirlines(IcaoRecord value) {
		value.getClass();
		ensureAirlinesIsMutable();
		this.airlines_.add(value);
	}

	private void addAirports(Airport value) {
		value.getClass();
		ensureAirportsIsMutable();
		this.airports_.add(value);
	}

	private void addAltitudeRanges(IntRange value) {
		value.getClass();
		ensureAltitudeRangesIsMutable();
		this.altitudeRanges_.add(value);
	}

	private void addBirthYearRanges(IntRange value) {
		value.getClass();
		ensureBirthYearRangesIsMutable();
		this.birthYearRanges_.add(value);
	}

	private void addDestinations(Airport value) {
		value.getClass();
		ensureDestinationsIsMutable();
		this.destinations_.add(value);
	}

	private void addOrigins(Airport value) {
		value.getClass();
		ensureOriginsIsMutable();
		this.origins_.add(value);
	}

	private void addSpeedRanges(IntRange value) {
		value.getClass();
		ensureSpeedRangesIsMutable();
		this.speedRanges_.add(value);
	}

	private void addAirspaces(String value) {
		value.getClass();
		ensureAirspacesIsMutable();
		this.airspaces_.add(value);
	}

	private void addAirspacesBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		ensureAirspacesIsMutable();
		this.airspaces_.add(value.toStringUtf8());
	}

	private void addAllAirlines(Iterable<? extends IcaoRecord> values) {
		ensureAirlinesIsMutable();
		AbstractMessageLite.addAll(values, this.airlines_);
	}

	private void addAllAirports(Iterable<? extends Airport> values) {
		ensureAirportsIsMutable();
		AbstractMessageLite.addAll(values, this.airports_);
	}

	private void addAllAirspaces(Iterable<String> values) {
		ensureAirspacesIsMutable();
		AbstractMessageLite.addAll(values, this.airspaces_);
	}

	private void addAllAltitudeRanges(Iterable<? extends IntRange> values) {
		ensureAltitudeRangesIsMutable();
		AbstractMessageLite.addAll(values, this.altitudeRanges_);
	}

	private void addAllBirthYearRanges(Iterable<? extends IntRange> values) {
		ensureBirthYearRangesIsMutable();
		AbstractMessageLite.addAll(values, this.birthYearRanges_);
	}

	private void addAllCallsigns(Iterable<String> values) {
		ensureCallsignsIsMutable();
		AbstractMessageLite.addAll(values, this.callsigns_);
	}

	private void addAllCategories(Iterable<? extends AircraftCategory> values) {
		ensureCategoriesIsMutable();
		for (AircraftCategory aircraftCategory : values) {
			this.categories_.addInt(aircraftCategory.getNumber());
		}
	}

	private void addAllCategoriesValue(Iterable<Integer> values) {
		ensureCategoriesIsMutable();
		for (Integer integer : values) {
			int i = integer.intValue();
			this.categories_.addInt(i);
		}
	}

	private void addAllDestinations(Iterable<? extends Airport> values) {
		ensureDestinationsIsMutable();
		AbstractMessageLite.addAll(values, this.destinations_);
	}

	private void addAllFlights(Iterable<String> values) {
		ensureFlightsIsMutable();
		AbstractMessageLite.addAll(values, this.flights_);
	}

	private void addAllOrigins(Iterable<? extends Airport> values) {
		ensureOriginsIsMutable();
		AbstractMessageLite.addAll(values, this.origins_);
	}

	private void addAllRadars(Iterable<String> values) {
		ensureRadarsIsMutable();
		AbstractMessageLite.addAll(values, this.radars_);
	}

	private void addAllRegs(Iterable<String> values) {
		ensureRegsIsMutable();
		AbstractMessageLite.addAll(values, this.regs_);
	}

	private void addAllSpeedRanges(Iterable<? extends IntRange> values) {
		ensureSpeedRangesIsMutable();
		AbstractMessageLite.addAll(values, this.speedRanges_);
	}

	private void addAllSquawks(Iterable<? extends Integer> values) {
		ensureSquawksIsMutable();
		AbstractMessageLite.addAll(values, this.squawks_);
	}

	private void addAllTypes(Iterable<String> values) {
		ensureTypesIsMutable();
		AbstractMessageLite.addAll(values, this.types_);
	}

	private void addCallsigns(String value) {
		value.getClass();
		ensureCallsignsIsMutable();
		this.callsigns_.add(value);
	}

	private void addCallsignsBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		ensureCallsignsIsMutable();
		this.callsigns_.add(value.toStringUtf8());
	}

	private void addCategories(AircraftCategory value) {
		value.getClass();
		ensureCategoriesIsMutable();
		this.categories_.addInt(value.getNumber());
	}

	private void addCategoriesValue(int value) {
		ensureCategoriesIsMutable();
		this.categories_.addInt(value);
	}

	private void addFlights(String value) {
		value.getClass();
		ensureFlightsIsMutable();
		this.flights_.add(value);
	}

	private void addFlightsBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		ensureFlightsIsMutable();
		this.flights_.add(value.toStringUtf8());
	}

	private void addRadars(String value) {
		value.getClass();
		ensureRadarsIsMutable();
		this.radars_.add(value);
	}

	private void addRadarsBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		ensureRadarsIsMutable();
		this.radars_.add(value.toStringUtf8());
	}

	private void addRegs(String value) {
		value.getClass();
		ensureRegsIsMutable();
		this.regs_.add(value);
	}

	private void addRegsBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		ensureRegsIsMutable();
		this.regs_.add(value.toStringUtf8());
	}

	private void addSquawks(int value) {
		ensureSquawksIsMutable();
		this.squawks_.addInt(value);
	}

	private void addTypes(String value) {
		value.getClass();
		ensureTypesIsMutable();
		this.types_.add(value);
	}

	private void addTypesBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		ensureTypesIsMutable();
		this.types_.add(value.toStringUtf8());
	}

	private void clearAirlines() {
		this.airlines_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
	}

	private void clearAirports() {
		this.airports_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
	}

	private void clearAirspaces() {
		this.airspaces_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
	}

	private void clearAltitudeRanges() {
		this.altitudeRanges_ = emptyProtobufList();
	}

	private void clearBirthYearRanges() {
		this.birthYearRanges_ = emptyProtobufList();
	}

	private void clearCallsigns() {
		this.callsigns_ = emptyProtobufList();
	}

	private void clearCategories() {
		this.categories_ = emptyIntList();
	}

	private void clearDestinations() {
		this.destinations_ = emptyProtobufList();
	}

	private void clearFlights() {
		this.flights_ = emptyProtobufList();
	}

	private void clearOrigins() {
		this.origins_ = emptyProtobufList();
	}

	private void clearRadars() {
		this.radars_ = emptyProtobufList();
	}

	private void clearRegs() {
		this.regs_ = emptyProtobufList();
	}

	private void clearSpeedRanges() {
		this.speedRanges_ = emptyProtobufList();
	}

	private void clearSquawks() {
		this.squawks_ = emptyIntList();
	}

	private void clearTypes() {
		this.types_ = emptyProtobufList();
	}

	private void ensureAirlinesIsMutable() {
		Internal.ProtobufList<IcaoRecord> tmp = this.airlines_;
		if (tmp.isModifiable()) {
			return;
		}
		this.airlines_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureAirportsIsMutable() {
		Internal.ProtobufList<Airport> tmp = this.airports_;
		if (tmp.isModifiable()) {
			return;
		}
		this.airports_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureAirspacesIsMutable() {
		Internal.ProtobufList<String> tmp = this.airspaces_;
		if (tmp.isModifiable()) {
			return;
		}
		this.airspaces_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureAltitudeRangesIsMutable() {
		Internal.ProtobufList<IntRange> tmp = this.altitudeRanges_;
		if (tmp.isModifiable()) {
			return;
		}
		this.altitudeRanges_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureBirthYearRangesIsMutable() {
		Internal.ProtobufList<IntRange> tmp = this.birthYearRanges_;
		if (tmp.isModifiable()) {
			return;
		}
		this.birthYearRanges_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureCallsignsIsMutable() {
		Internal.ProtobufList<String> tmp = this.callsigns_;
		if (tmp.isModifiable()) {
			return;
		}
		this.callsigns_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureCategoriesIsMutable() {
		Internal.IntList tmp = this.categories_;
		if (tmp.isModifiable()) {
			return;
		}
		this.categories_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureDestinationsIsMutable() {
		Internal.ProtobufList<Airport> tmp = this.destinations_;
		if (tmp.isModifiable()) {
			return;
		}
		this.destinations_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureFlightsIsMutable() {
		Internal.ProtobufList<String> tmp = this.flights_;
		if (tmp.isModifiable()) {
			return;
		}
		this.flights_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureOriginsIsMutable() {
		Internal.ProtobufList<Airport> tmp = this.origins_;
		if (tmp.isModifiable()) {
			return;
		}
		this.origins_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureRadarsIsMutable() {
		Internal.ProtobufList<String> tmp = this.radars_;
		if (tmp.isModifiable()) {
			return;
		}
		this.radars_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureRegsIsMutable() {
		Internal.ProtobufList<String> tmp = this.regs_;
		if (tmp.isModifiable()) {
			return;
		}
		this.regs_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureSpeedRangesIsMutable() {
		Internal.ProtobufList<IntRange> tmp = this.speedRanges_;
		if (tmp.isModifiable()) {
			return;
		}
		this.speedRanges_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureSquawksIsMutable() {
		Internal.IntList tmp = this.squawks_;
		if (tmp.isModifiable()) {
			return;
		}
		this.squawks_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void ensureTypesIsMutable() {
		Internal.ProtobufList<String> tmp = this.types_;
		if (tmp.isModifiable()) {
			return;
		}
		this.types_ = GeneratedMessageLite.mutableCopy(tmp);
	}

	private void removeAirlines(int index) {
		ensureAirlinesIsMutable();
		this.airlines_.remove(index);
	}

	private void removeAirports(int index) {
		ensureAirportsIsMutable();
		this.airports_.remove(index);
	}

	private void removeAltitudeRanges(int index) {
		ensureAltitudeRangesIsMutable();
		this.altitudeRanges_.remove(index);
	}

	private void removeBirthYearRanges(int index) {
		ensureBirthYearRangesIsMutable();
		this.birthYearRanges_.remove(index);
	}

	private void removeDestinations(int index) {
		ensureDestinationsIsMutable();
		this.destinations_.remove(index);
	}

	private void removeOrigins(int index) {
		ensureOriginsIsMutable();
		this.origins_.remove(index);
	}

	private void removeSpeedRanges(int index) {
		ensureSpeedRangesIsMutable();
		this.speedRanges_.remove(index);
	}

	private void setAirlines(int index, IcaoRecord value) {
		value.getClass();
		ensureAirlinesIsMutable();
		this.airlines_.set(index, value);
	}

	private void setAirports(int index, Airport value) {
		value.getClass();
		ensureAirportsIsMutable();
		this.airports_.set(index, value);
	}

	private void setAirspaces(int index, String value) {
		value.getClass();
		ensureAirspacesIsMutable();
		this.airspaces_.set(index, value);
	}

	private void setAltitudeRanges(int index, IntRange value) {
		value.getClass();
		ensureAltitudeRangesIsMutable();
		this.altitudeRanges_.set(index, value);
	}

	private void setBirthYearRanges(int index, IntRange value) {
		value.getClass();
		ensureBirthYearRangesIsMutable();
		this.birthYearRanges_.set(index, value);
	}

	private void setCallsigns(int index, String value) {
		value.getClass();
		ensureCallsignsIsMutable();
		this.callsigns_.set(index, value);
	}

	private void setCategories(int index, AircraftCategory value) {
		value.getClass();
		ensureCategoriesIsMutable();
		this.categories_.setInt(index, value.getNumber());
	}

	private void setCategoriesValue(int index, int value) {
		ensureCategoriesIsMutable();
		this.categories_.setInt(index, value);
	}

	private void setDestinations(int index, Airport value) {
		value.getClass();
		ensureDestinationsIsMutable();
		this.destinations_.set(index, value);
	}

	private void setFlights(int index, String value) {
		value.getClass();
		ensureFlightsIsMutable();
		this.flights_.set(index, value);
	}

	private void setOrigins(int index, Airport value) {
		value.getClass();
		ensureOriginsIsMutable();
		this.origins_.set(index, value);
	}

	private void setRadars(int index, String value) {
		value.getClass();
		ensureRadarsIsMutable();
		this.radars_.set(index, value);
	}

	private void setRegs(int index, String value) {
		value.getClass();
		ensureRegsIsMutable();
		this.regs_.set(index, value);
	}

	private void setSpeedRanges(int index, IntRange value) {
		value.getClass();
		ensureSpeedRangesIsMutable();
		this.speedRanges_.set(index, value);
	}

	private void setSquawks(int index, int value) {
		ensureSquawksIsMutable();
		this.squawks_.setInt(index, value);
	}

	private void setTypes(int index, String value) {
		value.getClass();
		ensureTypesIsMutable();
		this.types_.set(index, value);
	}

	@Override
	public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new Filter();
			case NEW_BUILDER:
				return new FilterBuilder();
			case BUILD_MESSAGE_INFO: {
				Object[] arrayOfObject = new Object[22];
				arrayOfObject[0] = "altitudeRanges_";
				arrayOfObject[1] = IntRange.class;
				arrayOfObject[2] = "speedRanges_";
				arrayOfObject[3] = IntRange.class;
				arrayOfObject[4] = "airlines_";
				arrayOfObject[5] = IcaoRecord.class;
				arrayOfObject[6] = "callsigns_";
				arrayOfObject[7] = "radars_";
				arrayOfObject[8] = "regs_";
				arrayOfObject[9] = "airports_";
				arrayOfObject[10] = Airport.class;
				arrayOfObject[11] = "flights_";
				arrayOfObject[12] = "types_";
				arrayOfObject[13] = "birthYearRanges_";
				arrayOfObject[14] = IntRange.class;
				arrayOfObject[15] = "squawks_";
				arrayOfObject[16] = "origins_";
				arrayOfObject[17] = Airport.class;
				arrayOfObject[18] = "destinations_";
				arrayOfObject[19] = Airport.class;
				arrayOfObject[20] = "categories_";
				arrayOfObject[21] = "airspaces_";
				return newMessageInfo(DEFAULT_INSTANCE,
						"\0\u000f\0\0\u0001\u000f\u000f\0\u000f\0\u0001\u001b\u0002\u001b\u0003\u001b\u0004\u021a\u0005\u021a\u0006\u021a\u0007\u001b\b\u021a\t\u021a\n\u001b\u000b+\f\u001b\r\u001b\u000e,\u000f\u021a",
						arrayOfObject);
			}
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER: {
				Parser<Filter> parser = PARSER;
				if (parser == null) {
					synchronized (Filter.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED:
				return ((byte) 1);
			case SET_MEMOIZED_IS_INITIALIZED:
				return null;
			default:
				throw new UnsupportedOperationException();
		}
	}

	public IcaoRecord getAirlines(int index) {
		return this.airlines_.get(index);
	}

	public int getAirlinesCount() {
		return this.airlines_.size();
	}

	public List<IcaoRecord> getAirlinesList() {
		return this.airlines_;
	}

	public IcaoRecordOrBuilder getAirlinesOrBuilder(int index) {
		return this.airlines_.get(index);
	}

	public List<? extends IcaoRecordOrBuilder> getAirlinesOrBuilderList() {
		return this.airlines_;
	}

	public Airport getAirports(int index) {
		return this.airports_.get(index);
	}

	public int getAirportsCount() {
		return this.airports_.size();
	}

	public List<Airport> getAirportsList() {
		return this.airports_;
	}

	public AirportOrBuilder getAirportsOrBuilder(int index) {
		return this.airports_.get(index);
	}

	public List<? extends AirportOrBuilder> getAirportsOrBuilderList() {
		return this.airports_;
	}

	public String getAirspaces(int index) {
		return this.airspaces_.get(index);
	}

	public ByteString getAirspacesBytes(int index) {
		return ByteString
				.copyFromUtf8(this.airspaces_.get(index));
	}

	public int getAirspacesCount() {
		return this.airspaces_.size();
	}

	public List<String> getAirspacesList() {
		return this.airspaces_;
	}

	public IntRange getAltitudeRanges(int index) {
		return this.altitudeRanges_.get(index);
	}

	public int getAltitudeRangesCount() {
		return this.altitudeRanges_.size();
	}

	public List<IntRange> getAltitudeRangesList() {
		return this.altitudeRanges_;
	}

	public IntRangeOrBuilder getAltitudeRangesOrBuilder(int index) {
		return this.altitudeRanges_.get(index);
	}

	public List<? extends IntRangeOrBuilder> getAltitudeRangesOrBuilderList() {
		return this.altitudeRanges_;
	}

	public IntRange getBirthYearRanges(int index) {
		return this.birthYearRanges_.get(index);
	}

	public int getBirthYearRangesCount() {
		return this.birthYearRanges_.size();
	}

	public List<IntRange> getBirthYearRangesList() {
		return this.birthYearRanges_;
	}

	public IntRangeOrBuilder getBirthYearRangesOrBuilder(int index) {
		return this.birthYearRanges_.get(index);
	}

	public List<? extends IntRangeOrBuilder> getBirthYearRangesOrBuilderList() {
		return this.birthYearRanges_;
	}

	public String getCallsigns(int index) {
		return this.callsigns_.get(index);
	}

	public ByteString getCallsignsBytes(int index) {
		return ByteString
				.copyFromUtf8(this.callsigns_.get(index));
	}

	public int getCallsignsCount() {
		return this.callsigns_.size();
	}

	public List<String> getCallsignsList() {
		return this.callsigns_;
	}

	public AircraftCategory getCategories(int index) {
		AircraftCategory result = AircraftCategory
				.forNumber(this.categories_.getInt(index));
		return (result == null) ? AircraftCategory.UNRECOGNIZED
				: result;
	}

	public int getCategoriesCount() {
		return this.categories_.size();
	}

	public List<AircraftCategory> getCategoriesList() {
		return new Internal.ListAdapter<>(this.categories_, categories_converter_);
	}

	public int getCategoriesValue(int index) {
		return this.categories_.getInt(index);
	}

	public List<Integer> getCategoriesValueList() {
		return this.categories_;
	}

	public Airport getDestinations(int index) {
		return this.destinations_.get(index);
	}

	public int getDestinationsCount() {
		return this.destinations_.size();
	}

	public List<Airport> getDestinationsList() {
		return this.destinations_;
	}

	public AirportOrBuilder getDestinationsOrBuilder(int index) {
		return this.destinations_.get(index);
	}

	public List<? extends AirportOrBuilder> getDestinationsOrBuilderList() {
		return this.destinations_;
	}

	public String getFlights(int index) {
		return this.flights_.get(index);
	}

	public ByteString getFlightsBytes(int index) {
		return ByteString
				.copyFromUtf8(this.flights_.get(index));
	}

	public int getFlightsCount() {
		return this.flights_.size();
	}

	public List<String> getFlightsList() {
		return this.flights_;
	}

	public Airport getOrigins(int index) {
		return this.origins_.get(index);
	}

	public int getOriginsCount() {
		return this.origins_.size();
	}

	public List<Airport> getOriginsList() {
		return this.origins_;
	}

	public AirportOrBuilder getOriginsOrBuilder(int index) {
		return this.origins_.get(index);
	}

	public List<? extends AirportOrBuilder> getOriginsOrBuilderList() {
		return this.origins_;
	}

	public String getRadars(int index) {
		return this.radars_.get(index);
	}

	public ByteString getRadarsBytes(int index) {
		return ByteString
				.copyFromUtf8(this.radars_.get(index));
	}

	public int getRadarsCount() {
		return this.radars_.size();
	}

	public List<String> getRadarsList() {
		return this.radars_;
	}

	public String getRegs(int index) {
		return this.regs_.get(index);
	}

	public ByteString getRegsBytes(int index) {
		return ByteString
				.copyFromUtf8(this.regs_.get(index));
	}

	public int getRegsCount() {
		return this.regs_.size();
	}

	public List<String> getRegsList() {
		return this.regs_;
	}

	public IntRange getSpeedRanges(int index) {
		return this.speedRanges_.get(index);
	}

	public int getSpeedRangesCount() {
		return this.speedRanges_.size();
	}

	public List<IntRange> getSpeedRangesList() {
		return this.speedRanges_;
	}

	public IntRangeOrBuilder getSpeedRangesOrBuilder(int index) {
		return this.speedRanges_.get(index);
	}

	public List<? extends IntRangeOrBuilder> getSpeedRangesOrBuilderList() {
		return this.speedRanges_;
	}

	public int getSquawks(int index) {
		return this.squawks_.getInt(index);
	}

	public int getSquawksCount() {
		return this.squawks_.size();
	}

	public List<Integer> getSquawksList() {
		return this.squawks_;
	}

	public String getTypes(int index) {
		return this.types_.get(index);
	}

	public ByteString getTypesBytes(int index) {
		return ByteString
				.copyFromUtf8(this.types_.get(index));
	}

	public int getTypesCount() {
		return this.types_.size();
	}

	public List<String> getTypesList() {
		return this.types_;
	}

	public static final class FilterBuilder
			extends GeneratedMessageLite.Builder<Filter, FilterBuilder>
			implements FilterOrBuilder {
		public FilterBuilder() {
			super(Filter.defaultInstance());
		}

		public final void addAllRegs(List values) {
			copyOnWrite();
			Filter.appendRegs(instance, values);
		}

		public final void addAllAirports(ArrayList values) {
			copyOnWrite();
			Filter.appendAirports(instance, values);
		}

		public final void addAllTypes(List values) {
			copyOnWrite();
			Filter.appendTypes(instance, values);
		}

		public final FilterBuilder addSpeedRange(IntRange value) {
			copyOnWrite();
			Filter.appendSpeedRange(instance, value);
			return this;
		}

		public final FilterBuilder addAltitudeRange(IntRange value) {
			copyOnWrite();
			Filter.appendAltitudeRange(instance, value);
			return this;
		}

		public final void addAllAirlines(ArrayList values) {
			copyOnWrite();
			Filter.appendAirlines(instance, values);
		}
	}
}
