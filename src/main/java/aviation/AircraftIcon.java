/*
 * Turns the icon numbers stored in protobuf messages into named constants, each holding its wire
 * number; AircraftPosition.getIcon switches on the stored integer and falls back to UNRECOGNIZED
 * for any number outside 0 to 29.
 */
package aviation;

public enum AircraftIcon
        implements com.google.protobuf.Internal.EnumLite {
    B738(0),
    FGTR(1),
    ASW20(2),
    C206(3),
    C303(4),
    LJ60(5),
    Q300(6),
    B736(7),
    Fokker100(8),
    RJ85(9),
    A320(10),
    B757(11),
    B767(12),
    A3ST(13),
    MD11(14),
    A330(15),
    A343(16),
    A346(17),
    B777(18),
    B747(19),
    A380(20),
    A225(21),
    SI2(22),
    EC(23),
    BALL(24),
    GRND(25),
    SLEI(26),
    DRON(27),
    SAT(28),
    ISS(29),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED's -1 is never handed out; asking for its number throws instead.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return number;
    }

    AircraftIcon(int value) {
        this.number = value;
    }

    public final int number;
}
