package aviation;

/**
 * Display status of a flight position; numbers as read by AircraftPosition.getStatus.
 */
public enum Priority implements com.google.protobuf.Internal.EnumLite {
    NORMAL(0),
    BACKGROUND(1),
    EMERGENCY(2),
    NOT_AVAILABLE(3),
    LIVE(4),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    Priority(int value) {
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
    public static Priority forNumber(int value) {
        for (Priority candidate : values()) {
            if (candidate != UNRECOGNIZED && candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }
}
