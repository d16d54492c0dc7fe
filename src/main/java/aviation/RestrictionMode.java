package aviation;

/**
 * How restricted flights are shown; numbers as read by FlightQuery.getRestrictionMode.
 */
public enum RestrictionMode implements com.google.protobuf.Internal.EnumLite {
    NOT_VISIBLE(0),
    PARTIALLY_VISIBLE(1),
    FULLY_VISIBLE(2),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    RestrictionMode(int value) {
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
    public static RestrictionMode forNumber(int value) {
        for (RestrictionMode candidate : values()) {
            if (candidate != UNRECOGNIZED && candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }
}
