package aviation;

/**
 * Where a flight position comes from; FlightMapper maps each to a DataSources value.
 */
public enum Source implements com.google.protobuf.Internal.EnumLite {
    DALREVIO(0),
    SATELLITE(1),
    MLAT(2),
    FAA(3),
    SPIDERTRACKS(4),
    UAT(5),
    FLARM(6),
    OTHER(7),
    ESTIMATED(8),
    AUSTRALIA(9),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    Source(int value) {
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
    public static Source forNumber(int value) {
        for (Source candidate : values()) {
            if (candidate != UNRECOGNIZED && candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }
}
