package aviation;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.FieldMask;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FlightQuery extends GeneratedMessageLite<FlightQuery, FlightQuery.Builder> implements MessageLiteOrBuilder {
    public static final int BOUNDS_FIELD_NUMBER = 1;
    private static final FlightQuery DEFAULT_INSTANCE = new FlightQuery();
    public static final int FIELD_MASK_FIELD_NUMBER = 10;
    public static final int FILTERS_FIELD_NUMBER = 3;
    public static final int FLEETS_FIELD_NUMBER = 4;
    public static final int HIGHLIGHT_MODE_FIELD_NUMBER = 5;
    public static final int LIMIT_FIELD_NUMBER = 7;
    public static final int MAXAGE_FIELD_NUMBER = 8;
    private static volatile Parser<FlightQuery> PARSER = null;
    public static final int RESTRICTION_MODE_FIELD_NUMBER = 9;
    public static final int SELECTED_FLIGHT_IDS_FIELD_NUMBER = 11;
    public static final int SETTINGS_FIELD_NUMBER = 2;
    public static final int STATS_FIELD_NUMBER = 6;
    private Bounds bounds_;
    private int bitField0_;
    private FieldMask fieldMask_;
    private Internal.ProtobufList<Filter> filters_ = emptyProtobufList();
    private Internal.ProtobufList<String> fleets_ = GeneratedMessageLite.emptyProtobufList();
    private boolean highlightMode_;
    private int limit_;
    private int maxage_;
    private int restrictionMode_;
    private int selectedFlightIdsMemoizedSerializedSize = -1;
    private Internal.IntList selectedFlightIds_ = emptyIntList();
    private TrafficFilter settings_;
    private boolean stats_;

    static {
        GeneratedMessageLite.registerDefaultInstance(FlightQuery.class, DEFAULT_INSTANCE);
    }

    private FlightQuery() {
    }

    private void addAllFilters(Iterable<? extends Filter> iterable) {
        ensureFiltersIsMutable();
        AbstractMessageLite.addAll(iterable, this.filters_);
    }

    private void addAllFleets(Iterable<String> iterable) {
        ensureFleetsIsMutable();
        AbstractMessageLite.addAll(iterable, this.fleets_);
    }

    private void addAllSelectedFlightIds(Iterable<? extends Integer> iterable) {
        ensureSelectedFlightIdsIsMutable();
        AbstractMessageLite.addAll(iterable, this.selectedFlightIds_);
    }

    private void addFilters(Filter filter) {
        filter.getClass();
        ensureFiltersIsMutable();
        this.filters_.add(filter);
    }

    private void addFilters(int i, Filter filter) {
        filter.getClass();
        ensureFiltersIsMutable();
        this.filters_.add(i, filter);
    }

    private void addFleets(String str) {
        str.getClass();
        ensureFleetsIsMutable();
        this.fleets_.add(str);
    }

    private void addFleetsBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureFleetsIsMutable();
        this.fleets_.add(byteString.toStringUtf8());
    }

    private void addSelectedFlightIds(int i) {
        ensureSelectedFlightIdsIsMutable();
        this.selectedFlightIds_.addInt(i);
    }

    private void clearBounds() {
        this.bounds_ = null;
        this.bitField0_ &= -2;
    }

    private void clearFieldMask() {
        this.fieldMask_ = null;
        this.bitField0_ &= -129;
    }

    private void clearFilters() {
        this.filters_ = emptyProtobufList();
    }

    private void clearFleets() {
        this.fleets_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearHighlightMode() {
        this.bitField0_ &= -5;
        this.highlightMode_ = false;
    }

    private void clearLimit() {
        this.bitField0_ &= -17;
        this.limit_ = 0;
    }

    private void clearMaxage() {
        this.bitField0_ &= -33;
        this.maxage_ = 0;
    }

    private void clearRestrictionMode() {
        this.bitField0_ &= -65;
        this.restrictionMode_ = 0;
    }

    private void clearSelectedFlightIds() {
        this.selectedFlightIds_ = emptyIntList();
    }

    private void clearSettings() {
        this.settings_ = null;
        this.bitField0_ &= -3;
    }

    private void clearStats() {
        this.bitField0_ &= -9;
        this.stats_ = false;
    }

    private void ensureFiltersIsMutable() {
        Internal.ProtobufList<Filter> list = this.filters_;
        if (!list.isModifiable()) {
            this.filters_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void ensureFleetsIsMutable() {
        Internal.ProtobufList<String> list = this.fleets_;
        if (!list.isModifiable()) {
            this.fleets_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void ensureSelectedFlightIdsIsMutable() {
        Internal.IntList list = this.selectedFlightIds_;
        if (!list.isModifiable()) {
            this.selectedFlightIds_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static FlightQuery getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeBounds(Bounds bounds) {
        bounds.getClass();
        Bounds currentBounds = this.bounds_;
        if (currentBounds != null && currentBounds != Bounds.getDefaultInstance()) {
            this.bounds_ = Bounds.newBuilder(this.bounds_).mergeFrom(bounds).buildPartial();
        } else {
            this.bounds_ = bounds;
        }
        this.bitField0_ |= 1;
    }

    private void mergeFieldMask(FieldMask fieldMask) {
        fieldMask.getClass();
        FieldMask currentFieldMask = this.fieldMask_;
        if (currentFieldMask != null && currentFieldMask != FieldMask.getDefaultInstance()) {
            this.fieldMask_ = FieldMask.newBuilder(this.fieldMask_).mergeFrom(fieldMask).buildPartial();
        } else {
            this.fieldMask_ = fieldMask;
        }
        this.bitField0_ |= 128;
    }

    private void mergeSettings(TrafficFilter trafficFilter) {
        trafficFilter.getClass();
        TrafficFilter currentSettings = this.settings_;
        if (currentSettings != null && currentSettings != TrafficFilter.getDefaultInstance()) {
            this.settings_ = TrafficFilter.newBuilder(this.settings_).mergeFrom(trafficFilter).buildPartial();
        } else {
            this.settings_ = trafficFilter;
        }
        this.bitField0_ |= 2;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FlightQuery flightQuery) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(flightQuery);
    }

    public static FlightQuery parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FlightQuery parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FlightQuery parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static FlightQuery parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static FlightQuery parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static FlightQuery parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static FlightQuery parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FlightQuery parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FlightQuery parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FlightQuery parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FlightQuery parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static FlightQuery parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static Parser<FlightQuery> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeFilters(int i) {
        ensureFiltersIsMutable();
        this.filters_.remove(i);
    }

    private void setBounds(Bounds bounds) {
        bounds.getClass();
        this.bounds_ = bounds;
        this.bitField0_ |= 1;
    }

    private void setFieldMask(FieldMask fieldMask) {
        fieldMask.getClass();
        this.fieldMask_ = fieldMask;
        this.bitField0_ |= 128;
    }

    private void setFilters(int i, Filter filter) {
        filter.getClass();
        ensureFiltersIsMutable();
        this.filters_.set(i, filter);
    }

    private void setFleets(int i, String str) {
        str.getClass();
        ensureFleetsIsMutable();
        this.fleets_.set(i, str);
    }

    private void setHighlightMode(boolean enabled) {
        this.bitField0_ |= 4;
        this.highlightMode_ = enabled;
    }

    private void setLimit(int i) {
        this.bitField0_ |= 16;
        this.limit_ = i;
    }

    private void setMaxage(int i) {
        this.bitField0_ |= 32;
        this.maxage_ = i;
    }

    private void setRestrictionMode(RestrictionMode restrictionMode) {
        this.restrictionMode_ = restrictionMode.getNumber();
        this.bitField0_ |= 64;
    }

    private void setRestrictionModeValue(int i) {
        this.bitField0_ |= 64;
        this.restrictionMode_ = i;
    }

    private void setSelectedFlightIds(int i, int flightId) {
        ensureSelectedFlightIdsIsMutable();
        this.selectedFlightIds_.setInt(i, flightId);
    }

    private void setSettings(TrafficFilter trafficFilter) {
        trafficFilter.getClass();
        this.settings_ = trafficFilter;
        this.bitField0_ |= 2;
    }

    private void setStats(boolean enabled) {
        this.bitField0_ |= 8;
        this.stats_ = enabled;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new Builder();
            case NEW_MUTABLE_INSTANCE:
                return new FlightQuery();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "bounds_", "settings_", "filters_", Filter.class, "fleets_", "highlightMode_", "stats_", "limit_", "maxage_", "restrictionMode_", "fieldMask_", "selectedFlightIds_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000b\0\u0001\u0001\u000b\u000b\0\u0003\0\u0001\u1009\0\u0002\u1009\u0001\u0003\u001b\u0004\u021a\u0005\u1007\u0002\u0006\u1007\u0003\u0007\u100b\u0004\b\u100b\u0005\t\u100c\u0006\n\u1009\u0007\u000b)", objects);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                Parser<FlightQuery> parser = PARSER;
                if (parser == null) {
                    synchronized (FlightQuery.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public Bounds getBounds() {
        Bounds bounds = this.bounds_;
        return bounds == null ? Bounds.getDefaultInstance() : bounds;
    }

    public FieldMask getFieldMask() {
        FieldMask fieldMask = this.fieldMask_;
        return fieldMask == null ? FieldMask.getDefaultInstance() : fieldMask;
    }

    public Filter getFilters(int i) {
        return this.filters_.get(i);
    }

    public int getFiltersCount() {
        return this.filters_.size();
    }

    public List<Filter> getFiltersList() {
        return this.filters_;
    }

    public FilterOrBuilder getFiltersOrBuilder(int i) {
        return this.filters_.get(i);
    }

    public List<? extends FilterOrBuilder> getFiltersOrBuilderList() {
        return this.filters_;
    }

    public String getFleets(int i) {
        return this.fleets_.get(i);
    }

    public ByteString getFleetsBytes(int i) {
        return ByteString.copyFromUtf8(this.fleets_.get(i));
    }

    public int getFleetsCount() {
        return this.fleets_.size();
    }

    public List<String> getFleetsList() {
        return this.fleets_;
    }

    public boolean getHighlightMode() {
        return this.highlightMode_;
    }

    public int getLimit() {
        return this.limit_;
    }

    public int getMaxage() {
        return this.maxage_;
    }

    public RestrictionMode getRestrictionMode() {
        int i = this.restrictionMode_;
        RestrictionMode restrictionMode = null;
        if (i == 0) {
            restrictionMode = RestrictionMode.NOT_VISIBLE;
        } else if (i == 1) {
            restrictionMode = RestrictionMode.PARTIALLY_VISIBLE;
        } else if (i != 2) {
            restrictionMode = null;
        } else {
            restrictionMode = RestrictionMode.FULLY_VISIBLE;
        }
        return restrictionMode == null ? RestrictionMode.UNRECOGNIZED : restrictionMode;
    }

    public int getRestrictionModeValue() {
        return this.restrictionMode_;
    }

    public int getSelectedFlightIds(int i) {
        return this.selectedFlightIds_.getInt(i);
    }

    public int getSelectedFlightIdsCount() {
        return this.selectedFlightIds_.size();
    }

    public List<Integer> getSelectedFlightIdsList() {
        return this.selectedFlightIds_;
    }

    public TrafficFilter getSettings() {
        TrafficFilter trafficFilter = this.settings_;
        return trafficFilter == null ? TrafficFilter.getDefaultInstance() : trafficFilter;
    }

    public boolean getStats() {
        return this.stats_;
    }

    public boolean hasBounds() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasFieldMask() {
        return (this.bitField0_ & 128) != 0;
    }

    public boolean hasHighlightMode() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasLimit() {
        return (this.bitField0_ & 16) != 0;
    }

    public boolean hasMaxage() {
        return (this.bitField0_ & 32) != 0;
    }

    public boolean hasRestrictionMode() {
        return (this.bitField0_ & 64) != 0;
    }

    public boolean hasSettings() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasStats() {
        return (this.bitField0_ & 8) != 0;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FlightQuery, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(FlightQuery.DEFAULT_INSTANCE);
        }

        public final void addAllSelectedFlightIds(ArrayList<Integer> list) {
            copyOnWrite();
            instance.addAllSelectedFlightIds(list);
        }

        public final void addFilters(Filter.FilterBuilder filterBuilder) {
            copyOnWrite();
            instance.addFilters(filterBuilder.build());
        }

        public final void enableStats() {
            copyOnWrite();
            instance.setStats(true);
        }

        public final void setBounds(Bounds bounds) {
            copyOnWrite();
            instance.setBounds(bounds);
        }

        public final void setFieldMask(FieldMask.Builder fieldMaskBuilder) {
            copyOnWrite();
            instance.setFieldMask(fieldMaskBuilder.build());
        }

        public final void setHighlightMode(boolean enabled) {
            copyOnWrite();
            instance.setHighlightMode(enabled);
        }

        public final void setLimit(int i) {
            copyOnWrite();
            instance.setLimit(i);
        }

        public final void setMaxage(int i) {
            copyOnWrite();
            instance.setMaxage(i);
        }

        public final void setSettings(TrafficFilter trafficFilter) {
            copyOnWrite();
            instance.setSettings(trafficFilter);
        }
    }
}
