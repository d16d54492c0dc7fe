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

	static void appendAltitudeRange(Filter paramFilter, IntRange paramIntRange) {
		paramFilter.addAltitudeRanges(paramIntRange);
	}

	static void appendSpeedRange(Filter paramFilter, IntRange paramIntRange) {
		paramFilter.addSpeedRanges(paramIntRange);
	}

	static void appendAirlines(Filter paramFilter, Iterable paramIterable) {
		paramFilter.addAllAirlines(paramIterable);
	}

	static void appendRegs(Filter paramFilter, Iterable paramIterable) {
		paramFilter.addAllRegs(paramIterable);
	}

	static void appendAirports(Filter paramFilter, Iterable paramIterable) {
		paramFilter.addAllAirports(paramIterable);
	}

	static void appendTypes(Filter paramFilter, Iterable paramIterable) {
		paramFilter.addAllTypes(paramIterable);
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

	private void addAirlines(int paramInt, IcaoRecord paramIcaoRecord) {
		paramIcaoRecord.getClass();
		ensureAirlinesIsMutable();
		this.airlines_.add(paramInt, paramIcaoRecord);
	}

	private void addAirports(int paramInt, Airport paramAirport) {
		paramAirport.getClass();
		ensureAirportsIsMutable();
		this.airports_.add(paramInt, paramAirport);
	}

	private void addAltitudeRanges(int paramInt, IntRange paramIntRange) {
		paramIntRange.getClass();
		ensureAltitudeRangesIsMutable();
		this.altitudeRanges_.add(paramInt, paramIntRange);
	}

	private void addBirthYearRanges(int paramInt, IntRange paramIntRange) {
		paramIntRange.getClass();
		ensureBirthYearRangesIsMutable();
		this.birthYearRanges_.add(paramInt, paramIntRange);
	}

	private void addDestinations(int paramInt, Airport paramAirport) {
		paramAirport.getClass();
		ensureDestinationsIsMutable();
		this.destinations_.add(paramInt, paramAirport);
	}

	private void addOrigins(int paramInt, Airport paramAirport) {
		paramAirport.getClass();
		ensureOriginsIsMutable();
		this.origins_.add(paramInt, paramAirport);
	}

	private void addSpeedRanges(int paramInt, IntRange paramIntRange) {
		paramIntRange.getClass();
		ensureSpeedRangesIsMutable();
		this.speedRanges_.add(paramInt, paramIntRange);
	}

	private void addAirlines(IcaoRecord paramIcaoRecord) {
		paramIcaoRecord.getClass();
		ensureAirlinesIsMutable();
		this.airlines_.add(paramIcaoRecord);
	}

	private void addAirports(Airport paramAirport) {
		paramAirport.getClass();
		ensureAirportsIsMutable();
		this.airports_.add(paramAirport);
	}

	private void addAltitudeRanges(IntRange paramIntRange) {
		paramIntRange.getClass();
		ensureAltitudeRangesIsMutable();
		this.altitudeRanges_.add(paramIntRange);
	}

	private void addBirthYearRanges(IntRange paramIntRange) {
		paramIntRange.getClass();
		ensureBirthYearRangesIsMutable();
		this.birthYearRanges_.add(paramIntRange);
	}

	private void addDestinations(Airport paramAirport) {
		paramAirport.getClass();
		ensureDestinationsIsMutable();
		this.destinations_.add(paramAirport);
	}

	private void addOrigins(Airport paramAirport) {
		paramAirport.getClass();
		ensureOriginsIsMutable();
		this.origins_.add(paramAirport);
	}

	private void addSpeedRanges(IntRange paramIntRange) {
		paramIntRange.getClass();
		ensureSpeedRangesIsMutable();
		this.speedRanges_.add(paramIntRange);
	}

	private void addAirspaces(String paramString) {
		paramString.getClass();
		ensureAirspacesIsMutable();
		this.airspaces_.add(paramString);
	}

	private void addAirspacesBytes(ByteString paramByteString) {
		AbstractMessageLite.checkByteStringIsUtf8(paramByteString);
		ensureAirspacesIsMutable();
		this.airspaces_.add(paramByteString.toStringUtf8());
	}

	private void addAllAirlines(Iterable<? extends IcaoRecord> paramIterable) {
		ensureAirlinesIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.airlines_);
	}

	private void addAllAirports(Iterable<? extends Airport> paramIterable) {
		ensureAirportsIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.airports_);
	}

	private void addAllAirspaces(Iterable<String> paramIterable) {
		ensureAirspacesIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.airspaces_);
	}

	private void addAllAltitudeRanges(Iterable<? extends IntRange> paramIterable) {
		ensureAltitudeRangesIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.altitudeRanges_);
	}

	private void addAllBirthYearRanges(Iterable<? extends IntRange> paramIterable) {
		ensureBirthYearRangesIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.birthYearRanges_);
	}

	private void addAllCallsigns(Iterable<String> paramIterable) {
		ensureCallsignsIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.callsigns_);
	}

	private void addAllCategories(Iterable<? extends AircraftCategory> paramIterable) {
		ensureCategoriesIsMutable();
		for (AircraftCategory aircraftCategory : paramIterable) {
			this.categories_.addInt(aircraftCategory.getNumber());
		}
	}

	private void addAllCategoriesValue(Iterable<Integer> paramIterable) {
		ensureCategoriesIsMutable();
		for (Integer integer : paramIterable) {
			int i = integer.intValue();
			this.categories_.addInt(i);
		}
	}

	private void addAllDestinations(Iterable<? extends Airport> paramIterable) {
		ensureDestinationsIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.destinations_);
	}

	private void addAllFlights(Iterable<String> paramIterable) {
		ensureFlightsIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.flights_);
	}

	private void addAllOrigins(Iterable<? extends Airport> paramIterable) {
		ensureOriginsIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.origins_);
	}

	private void addAllRadars(Iterable<String> paramIterable) {
		ensureRadarsIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.radars_);
	}

	private void addAllRegs(Iterable<String> paramIterable) {
		ensureRegsIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.regs_);
	}

	private void addAllSpeedRanges(Iterable<? extends IntRange> paramIterable) {
		ensureSpeedRangesIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.speedRanges_);
	}

	private void addAllSquawks(Iterable<? extends Integer> paramIterable) {
		ensureSquawksIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.squawks_);
	}

	private void addAllTypes(Iterable<String> paramIterable) {
		ensureTypesIsMutable();
		AbstractMessageLite.addAll(paramIterable, this.types_);
	}

	private void addCallsigns(String paramString) {
		paramString.getClass();
		ensureCallsignsIsMutable();
		this.callsigns_.add(paramString);
	}

	private void addCallsignsBytes(ByteString paramByteString) {
		AbstractMessageLite.checkByteStringIsUtf8(paramByteString);
		ensureCallsignsIsMutable();
		this.callsigns_.add(paramByteString.toStringUtf8());
	}

	private void addCategories(AircraftCategory paramAircraftCategory) {
		paramAircraftCategory.getClass();
		ensureCategoriesIsMutable();
		this.categories_.addInt(paramAircraftCategory.getNumber());
	}

	private void addCategoriesValue(int paramInt) {
		ensureCategoriesIsMutable();
		this.categories_.addInt(paramInt);
	}

	private void addFlights(String paramString) {
		paramString.getClass();
		ensureFlightsIsMutable();
		this.flights_.add(paramString);
	}

	private void addFlightsBytes(ByteString paramByteString) {
		AbstractMessageLite.checkByteStringIsUtf8(paramByteString);
		ensureFlightsIsMutable();
		this.flights_.add(paramByteString.toStringUtf8());
	}

	private void addRadars(String paramString) {
		paramString.getClass();
		ensureRadarsIsMutable();
		this.radars_.add(paramString);
	}

	private void addRadarsBytes(ByteString paramByteString) {
		AbstractMessageLite.checkByteStringIsUtf8(paramByteString);
		ensureRadarsIsMutable();
		this.radars_.add(paramByteString.toStringUtf8());
	}

	private void addRegs(String paramString) {
		paramString.getClass();
		ensureRegsIsMutable();
		this.regs_.add(paramString);
	}

	private void addRegsBytes(ByteString paramByteString) {
		AbstractMessageLite.checkByteStringIsUtf8(paramByteString);
		ensureRegsIsMutable();
		this.regs_.add(paramByteString.toStringUtf8());
	}

	private void addSquawks(int paramInt) {
		ensureSquawksIsMutable();
		this.squawks_.addInt(paramInt);
	}

	private void addTypes(String paramString) {
		paramString.getClass();
		ensureTypesIsMutable();
		this.types_.add(paramString);
	}

	private void addTypesBytes(ByteString paramByteString) {
		AbstractMessageLite.checkByteStringIsUtf8(paramByteString);
		ensureTypesIsMutable();
		this.types_.add(paramByteString.toStringUtf8());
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
		Internal.ProtobufList<IcaoRecord> localList = this.airlines_;
		if (localList.isModifiable()) {
			return;
		}
		this.airlines_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureAirportsIsMutable() {
		Internal.ProtobufList<Airport> localList = this.airports_;
		if (localList.isModifiable()) {
			return;
		}
		this.airports_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureAirspacesIsMutable() {
		Internal.ProtobufList<String> localList = this.airspaces_;
		if (localList.isModifiable()) {
			return;
		}
		this.airspaces_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureAltitudeRangesIsMutable() {
		Internal.ProtobufList<IntRange> localList = this.altitudeRanges_;
		if (localList.isModifiable()) {
			return;
		}
		this.altitudeRanges_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureBirthYearRangesIsMutable() {
		Internal.ProtobufList<IntRange> localList = this.birthYearRanges_;
		if (localList.isModifiable()) {
			return;
		}
		this.birthYearRanges_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureCallsignsIsMutable() {
		Internal.ProtobufList<String> localList = this.callsigns_;
		if (localList.isModifiable()) {
			return;
		}
		this.callsigns_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureCategoriesIsMutable() {
		Internal.IntList localList = this.categories_;
		if (localList.isModifiable()) {
			return;
		}
		this.categories_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureDestinationsIsMutable() {
		Internal.ProtobufList<Airport> localList = this.destinations_;
		if (localList.isModifiable()) {
			return;
		}
		this.destinations_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureFlightsIsMutable() {
		Internal.ProtobufList<String> localList = this.flights_;
		if (localList.isModifiable()) {
			return;
		}
		this.flights_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureOriginsIsMutable() {
		Internal.ProtobufList<Airport> localList = this.origins_;
		if (localList.isModifiable()) {
			return;
		}
		this.origins_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureRadarsIsMutable() {
		Internal.ProtobufList<String> localList = this.radars_;
		if (localList.isModifiable()) {
			return;
		}
		this.radars_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureRegsIsMutable() {
		Internal.ProtobufList<String> localList = this.regs_;
		if (localList.isModifiable()) {
			return;
		}
		this.regs_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureSpeedRangesIsMutable() {
		Internal.ProtobufList<IntRange> localList = this.speedRanges_;
		if (localList.isModifiable()) {
			return;
		}
		this.speedRanges_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureSquawksIsMutable() {
		Internal.IntList localList = this.squawks_;
		if (localList.isModifiable()) {
			return;
		}
		this.squawks_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void ensureTypesIsMutable() {
		Internal.ProtobufList<String> localList = this.types_;
		if (localList.isModifiable()) {
			return;
		}
		this.types_ = GeneratedMessageLite.mutableCopy(localList);
	}

	private void removeAirlines(int paramInt) {
		ensureAirlinesIsMutable();
		this.airlines_.remove(paramInt);
	}

	private void removeAirports(int paramInt) {
		ensureAirportsIsMutable();
		this.airports_.remove(paramInt);
	}

	private void removeAltitudeRanges(int paramInt) {
		ensureAltitudeRangesIsMutable();
		this.altitudeRanges_.remove(paramInt);
	}

	private void removeBirthYearRanges(int paramInt) {
		ensureBirthYearRangesIsMutable();
		this.birthYearRanges_.remove(paramInt);
	}

	private void removeDestinations(int paramInt) {
		ensureDestinationsIsMutable();
		this.destinations_.remove(paramInt);
	}

	private void removeOrigins(int paramInt) {
		ensureOriginsIsMutable();
		this.origins_.remove(paramInt);
	}

	private void removeSpeedRanges(int paramInt) {
		ensureSpeedRangesIsMutable();
		this.speedRanges_.remove(paramInt);
	}

	private void setAirlines(int paramInt, IcaoRecord paramIcaoRecord) {
		paramIcaoRecord.getClass();
		ensureAirlinesIsMutable();
		this.airlines_.set(paramInt, paramIcaoRecord);
	}

	private void setAirports(int paramInt, Airport paramAirport) {
		paramAirport.getClass();
		ensureAirportsIsMutable();
		this.airports_.set(paramInt, paramAirport);
	}

	private void setAirspaces(int paramInt, String paramString) {
		paramString.getClass();
		ensureAirspacesIsMutable();
		this.airspaces_.set(paramInt, paramString);
	}

	private void setAltitudeRanges(int paramInt, IntRange paramIntRange) {
		paramIntRange.getClass();
		ensureAltitudeRangesIsMutable();
		this.altitudeRanges_.set(paramInt, paramIntRange);
	}

	private void setBirthYearRanges(int paramInt, IntRange paramIntRange) {
		paramIntRange.getClass();
		ensureBirthYearRangesIsMutable();
		this.birthYearRanges_.set(paramInt, paramIntRange);
	}

	private void setCallsigns(int paramInt, String paramString) {
		paramString.getClass();
		ensureCallsignsIsMutable();
		this.callsigns_.set(paramInt, paramString);
	}

	private void setCategories(int paramInt, AircraftCategory paramAircraftCategory) {
		paramAircraftCategory.getClass();
		ensureCategoriesIsMutable();
		this.categories_.setInt(paramInt, paramAircraftCategory.getNumber());
	}

	private void setCategoriesValue(int paramInt1, int paramInt2) {
		ensureCategoriesIsMutable();
		this.categories_.setInt(paramInt1, paramInt2);
	}

	private void setDestinations(int paramInt, Airport paramAirport) {
		paramAirport.getClass();
		ensureDestinationsIsMutable();
		this.destinations_.set(paramInt, paramAirport);
	}

	private void setFlights(int paramInt, String paramString) {
		paramString.getClass();
		ensureFlightsIsMutable();
		this.flights_.set(paramInt, paramString);
	}

	private void setOrigins(int paramInt, Airport paramAirport) {
		paramAirport.getClass();
		ensureOriginsIsMutable();
		this.origins_.set(paramInt, paramAirport);
	}

	private void setRadars(int paramInt, String paramString) {
		paramString.getClass();
		ensureRadarsIsMutable();
		this.radars_.set(paramInt, paramString);
	}

	private void setRegs(int paramInt, String paramString) {
		paramString.getClass();
		ensureRegsIsMutable();
		this.regs_.set(paramInt, paramString);
	}

	private void setSpeedRanges(int paramInt, IntRange paramIntRange) {
		paramIntRange.getClass();
		ensureSpeedRangesIsMutable();
		this.speedRanges_.set(paramInt, paramIntRange);
	}

	private void setSquawks(int paramInt1, int paramInt2) {
		ensureSquawksIsMutable();
		this.squawks_.setInt(paramInt1, paramInt2);
	}

	private void setTypes(int paramInt, String paramString) {
		paramString.getClass();
		ensureTypesIsMutable();
		this.types_.set(paramInt, paramString);
	}

	@Override
	public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke paramMethodToInvoke, Object paramObject1, Object paramObject2) {
		switch (paramMethodToInvoke) {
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
				Parser<Filter> localParser = PARSER;
				if (localParser == null) {
					synchronized (Filter.class) {
						localParser = PARSER;
						if (localParser == null) {
							localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							PARSER = localParser;
						}
					}
				}
				return localParser;
			}
			case GET_MEMOIZED_IS_INITIALIZED:
				return ((byte) 1);
			case SET_MEMOIZED_IS_INITIALIZED:
				return null;
			default:
				throw new UnsupportedOperationException();
		}
	}

	public IcaoRecord getAirlines(int paramInt) {
		return this.airlines_.get(paramInt);
	}

	public int getAirlinesCount() {
		return this.airlines_.size();
	}

	public List<IcaoRecord> getAirlinesList() {
		return this.airlines_;
	}

	public IcaoRecordOrBuilder getAirlinesOrBuilder(int paramInt) {
		return this.airlines_.get(paramInt);
	}

	public List<? extends IcaoRecordOrBuilder> getAirlinesOrBuilderList() {
		return this.airlines_;
	}

	public Airport getAirports(int paramInt) {
		return this.airports_.get(paramInt);
	}

	public int getAirportsCount() {
		return this.airports_.size();
	}

	public List<Airport> getAirportsList() {
		return this.airports_;
	}

	public AirportOrBuilder getAirportsOrBuilder(int paramInt) {
		return this.airports_.get(paramInt);
	}

	public List<? extends AirportOrBuilder> getAirportsOrBuilderList() {
		return this.airports_;
	}

	public String getAirspaces(int paramInt) {
		return this.airspaces_.get(paramInt);
	}

	public ByteString getAirspacesBytes(int paramInt) {
		return ByteString
				.copyFromUtf8(this.airspaces_.get(paramInt));
	}

	public int getAirspacesCount() {
		return this.airspaces_.size();
	}

	public List<String> getAirspacesList() {
		return this.airspaces_;
	}

	public IntRange getAltitudeRanges(int paramInt) {
		return this.altitudeRanges_.get(paramInt);
	}

	public int getAltitudeRangesCount() {
		return this.altitudeRanges_.size();
	}

	public List<IntRange> getAltitudeRangesList() {
		return this.altitudeRanges_;
	}

	public IntRangeOrBuilder getAltitudeRangesOrBuilder(int paramInt) {
		return this.altitudeRanges_.get(paramInt);
	}

	public List<? extends IntRangeOrBuilder> getAltitudeRangesOrBuilderList() {
		return this.altitudeRanges_;
	}

	public IntRange getBirthYearRanges(int paramInt) {
		return this.birthYearRanges_.get(paramInt);
	}

	public int getBirthYearRangesCount() {
		return this.birthYearRanges_.size();
	}

	public List<IntRange> getBirthYearRangesList() {
		return this.birthYearRanges_;
	}

	public IntRangeOrBuilder getBirthYearRangesOrBuilder(int paramInt) {
		return this.birthYearRanges_.get(paramInt);
	}

	public List<? extends IntRangeOrBuilder> getBirthYearRangesOrBuilderList() {
		return this.birthYearRanges_;
	}

	public String getCallsigns(int paramInt) {
		return this.callsigns_.get(paramInt);
	}

	public ByteString getCallsignsBytes(int paramInt) {
		return ByteString
				.copyFromUtf8(this.callsigns_.get(paramInt));
	}

	public int getCallsignsCount() {
		return this.callsigns_.size();
	}

	public List<String> getCallsignsList() {
		return this.callsigns_;
	}

	public AircraftCategory getCategories(int paramInt) {
		AircraftCategory localAircraftCategory = AircraftCategory
				.forNumber(this.categories_.getInt(paramInt));
		return (localAircraftCategory == null) ? AircraftCategory.UNRECOGNIZED
				: localAircraftCategory;
	}

	public int getCategoriesCount() {
		return this.categories_.size();
	}

	public List<AircraftCategory> getCategoriesList() {
		return new Internal.ListAdapter<>(this.categories_, categories_converter_);
	}

	public int getCategoriesValue(int paramInt) {
		return this.categories_.getInt(paramInt);
	}

	public List<Integer> getCategoriesValueList() {
		return this.categories_;
	}

	public Airport getDestinations(int paramInt) {
		return this.destinations_.get(paramInt);
	}

	public int getDestinationsCount() {
		return this.destinations_.size();
	}

	public List<Airport> getDestinationsList() {
		return this.destinations_;
	}

	public AirportOrBuilder getDestinationsOrBuilder(int paramInt) {
		return this.destinations_.get(paramInt);
	}

	public List<? extends AirportOrBuilder> getDestinationsOrBuilderList() {
		return this.destinations_;
	}

	public String getFlights(int paramInt) {
		return this.flights_.get(paramInt);
	}

	public ByteString getFlightsBytes(int paramInt) {
		return ByteString
				.copyFromUtf8(this.flights_.get(paramInt));
	}

	public int getFlightsCount() {
		return this.flights_.size();
	}

	public List<String> getFlightsList() {
		return this.flights_;
	}

	public Airport getOrigins(int paramInt) {
		return this.origins_.get(paramInt);
	}

	public int getOriginsCount() {
		return this.origins_.size();
	}

	public List<Airport> getOriginsList() {
		return this.origins_;
	}

	public AirportOrBuilder getOriginsOrBuilder(int paramInt) {
		return this.origins_.get(paramInt);
	}

	public List<? extends AirportOrBuilder> getOriginsOrBuilderList() {
		return this.origins_;
	}

	public String getRadars(int paramInt) {
		return this.radars_.get(paramInt);
	}

	public ByteString getRadarsBytes(int paramInt) {
		return ByteString
				.copyFromUtf8(this.radars_.get(paramInt));
	}

	public int getRadarsCount() {
		return this.radars_.size();
	}

	public List<String> getRadarsList() {
		return this.radars_;
	}

	public String getRegs(int paramInt) {
		return this.regs_.get(paramInt);
	}

	public ByteString getRegsBytes(int paramInt) {
		return ByteString
				.copyFromUtf8(this.regs_.get(paramInt));
	}

	public int getRegsCount() {
		return this.regs_.size();
	}

	public List<String> getRegsList() {
		return this.regs_;
	}

	public IntRange getSpeedRanges(int paramInt) {
		return this.speedRanges_.get(paramInt);
	}

	public int getSpeedRangesCount() {
		return this.speedRanges_.size();
	}

	public List<IntRange> getSpeedRangesList() {
		return this.speedRanges_;
	}

	public IntRangeOrBuilder getSpeedRangesOrBuilder(int paramInt) {
		return this.speedRanges_.get(paramInt);
	}

	public List<? extends IntRangeOrBuilder> getSpeedRangesOrBuilderList() {
		return this.speedRanges_;
	}

	public int getSquawks(int paramInt) {
		return this.squawks_.getInt(paramInt);
	}

	public int getSquawksCount() {
		return this.squawks_.size();
	}

	public List<Integer> getSquawksList() {
		return this.squawks_;
	}

	public String getTypes(int paramInt) {
		return this.types_.get(paramInt);
	}

	public ByteString getTypesBytes(int paramInt) {
		return ByteString
				.copyFromUtf8(this.types_.get(paramInt));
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

		public final void addAllRegs(List paramArrayList) {
			copyOnWrite();
			Filter.appendRegs(instance, paramArrayList);
		}

		public final void addAllAirports(ArrayList paramArrayList) {
			copyOnWrite();
			Filter.appendAirports(instance, paramArrayList);
		}

		public final void addAllTypes(List paramArrayList) {
			copyOnWrite();
			Filter.appendTypes(instance, paramArrayList);
		}

		public final FilterBuilder addSpeedRange(IntRange paramIntRange) {
			copyOnWrite();
			Filter.appendSpeedRange(instance, paramIntRange);
			return this;
		}

		public final FilterBuilder addAltitudeRange(IntRange paramIntRange) {
			copyOnWrite();
			Filter.appendAltitudeRange(instance, paramIntRange);
			return this;
		}

		public final void addAllAirlines(ArrayList paramArrayList) {
			copyOnWrite();
			Filter.appendAirlines(instance, paramArrayList);
		}
	}
}
