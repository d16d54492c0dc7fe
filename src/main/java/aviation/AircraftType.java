package aviation;

/**
 * How an airline record relates to an aircraft; numbers as read by IcaoRecord.getType.
 */
public enum AircraftType implements com.google.protobuf.Internal.EnumLite {
    PAINTED_AS(0),
    OPERATED_BY(1),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    AircraftType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * The constant with this wire number, or null when the number is unknown.
     */
    public static AircraftType forNumber(int value) {
        for (AircraftType candidate : values()) {
            if (candidate != UNRECOGNIZED && candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }
}
