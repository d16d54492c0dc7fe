package aviation;

/**
 * Kind of aircraft or vehicle, used by the category and service filters.
 */
public enum AircraftCategory implements com.google.protobuf.Internal.EnumLite {
    PASSENGER(0),
    CARGO(1),
    MILITARY_AND_GOVERNMENT(2),
    BUSINESS_JETS(3),
    GENERAL_AVIATION(4),
    HELICOPTERS(5),
    LIGHTER_THAN_AIR(6),
    GLIDERS(7),
    DRONES(8),
    GROUND_VEHICLES(9),
    OTHER(10),
    NON_CATEGORIZED(11),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    AircraftCategory(int value) {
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
    public static AircraftCategory forNumber(int value) {
        for (AircraftCategory candidate : values()) {
            if (candidate != UNRECOGNIZED && candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }
}
